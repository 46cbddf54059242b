/*
 * A planner management screen that lists the saved planners, opens add, send and inbox popups, and
 * reads a photographed timetable with Korean text recognition. A toggle switches between two
 * stores: mode 1 reads from DataAdapter and the planner screens, and any other mode reads from
 * DataAdapterCalendar and the calendar screens. onResume calls loadData, which rebuilds the grid.
 * Each popup is opened with request code 1, so when it returns, onActivityResult reloads the list.
 * A photo goes from the camera or gallery to a UCrop screen, then to handleCroppedImage,
 * handleImageResult and extractRows, and ends as text in two text views.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Shared state: appModeType and count come from the last loadData, cameraImageUri from the last
 * camera request, and the header fields from the last extractRows call.
 */
public class FragmentPlannerManagement extends Fragment {
    /**
     * onActivityResult uses these request codes to tell the photo steps apart; the add, send and
     * inbox popups use the literal code 1 instead.
     */
    private static final int REQUEST_CAMERA = 11;
    private static final int REQUEST_GALLERY = 12;
    private static final int REQUEST_CROP = 69;
    private static final int REQUEST_CROP_FINAL = 14;
    /**
     * Set just before the camera starts, because the picture is read back from this file rather
     * than from the result intent.
     */
    private Uri cameraImageUri;
    private Uri initialCroppedUri;

    MainActivity mainActivity;

    /**
     * loadData rebuilds these from the current mode's store; index i of each array describes
     * plannerList.get(i), and count is their shared length, which the send button checks.
     */
    public List<Planner> plannerList = null;
    int[] plannerID;
    int[] plannerType;
    String[] plannerMark;
    String[] plannerName;
    String[] remark;
    int count;

    /**
     * 1 means the planner store and screens, any other value the calendar ones; the toggle writes
     * 1 when checked and 2 when unchecked.
     */
    int appModeType;
    GridView plannerGrid;
    int appFontType = 1;

    int plannerBefore;
    int plannerAfter;

    float density;
    FrameLayout adContainerView;
    AdView adView;
    Boolean purchased;

    /**
     * Pixel count of one dp, truncated to an int, so a density of 3.0 gives 3.
     */
    int dip;
    String googleID;

    ToggleButton toggle_mode;
    ImageButton btn_add, btn_send, btn_inbox, btn_photo;

    TextView tv_planner_mgmt;
    Typeface typeface;

    DataAdapter dbAdapter;
    DataAdapterCalendar dbAdapterCalendar;

    private SharedPreferences sharedPreferences;
    AppStorage storage;
    FirebaseEventLogging eventLogging;

    private FirebaseAuth mAuth = null;
    private FirebaseUser user = null;
    View rootView;

    /**
     * Working state for extractRows, replaced on each call: the base*0 fields copy the first
     * recognized line, and the base* fields hold the search bands widened from it.
     */
    List<VisionText> visionTextList;
    List<VisionText> timeHeaderList;
    List<VisionText> dayHeaderList;

    VisionText baseTimeHeader0;
    VisionText baseTimeHeader;
    VisionText baseDayHeader0;
    VisionText baseDayHeader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast needs the host activity to be MainActivity; its mContext is used for storage,
        // databases, toasts and dialogs throughout.
        mainActivity = (MainActivity) getActivity();

        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getRealSize(size);
        density = getResources().getDisplayMetrics().density;

        rootView = inflater.inflate(R.layout.fragment_plannermanagement, container, false);

        storage = new AppStorage(mainActivity.mContext);
        appFontType = storage.getAppFontType();

        eventLogging = new FirebaseEventLogging(mainActivity.mContext);
        // Logged on every view creation, before login state is known.
        eventLogging.setLogging("mgmt_page_started", "page_started", "X");

        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();

        // googleID keeps only the part of the account email before '@', so "name@host" becomes
        // "name"; with no signed-in user it stays null.
        if (user != null) {
            googleID = user.getEmail();
            int atIndex = googleID.indexOf('@');
            googleID = googleID.substring(0, atIndex);
        }

        // The four buttons share one listener, which branches on the view id.
        btn_add = (ImageButton) rootView.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(onClick);
        btn_send = (ImageButton) rootView.findViewById(R.id.btn_send);
        btn_send.setOnClickListener(onClick);
        btn_inbox = (ImageButton) rootView.findViewById(R.id.btn_inbox);
        btn_inbox.setOnClickListener(onClick);
        btn_photo = (ImageButton) rootView.findViewById(R.id.btn_photo);
        btn_photo.setOnClickListener(onClick);

        toggle_mode = (ToggleButton) rootView.findViewById(R.id.toggle_mode);

        purchased = storage.getPurchasedRemoveAds();

        return rootView;
    }

    /**
     * Sizes the container to the adaptive banner's height in pixels, which is its dp height times
     * density; for example, 50 dp at density 2.75 gives 137.5, rounded to 138.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Math.round rounds the pixel height to the nearest whole pixel instead of truncating it.
        int adHeight = Math.round(adSize.getHeight() * density);
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, adHeight);
        adContainerView.setLayoutParams(adParams);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        // Converts the pixel width to dp for the adaptive size; for example, 1080 px at density
        // 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / ((float) outMetrics.density));

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity.mContext, adWidth);
    }

    /**
     * Runs every time the fragment comes back to the front, so changes made elsewhere show up in
     * the grid.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadData();
    }

    private void loadData() {
        // The mode is read from storage on every call, so a mode saved by the toggle listener
        // takes effect on the reload that follows.
        appModeType = storage.getAppModeType();

        // The checked state is set before a listener is attached, so the first load does not start
        // a save-and-reload cycle.
        if (appModeType == 1) {
            toggle_mode.setChecked(true);
        } else {
            toggle_mode.setChecked(false);
        }

        // Saves the new mode and reruns loadData, which rebuilds the grid from the other store and
        // attaches a new listener in place of this one.
        toggle_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    appModeType = 1;
                    storage.setAppModeType(appModeType);
                    loadData();
                } else {
                    appModeType = 2;
                    storage.setAppModeType(appModeType);
                    loadData();
                }
            }
        });

        tv_planner_mgmt = (TextView) rootView.findViewById(R.id.planner_mgmt);

        // Font types 0 to 4 pick a typeface; any other value falls back to the same font as type
        // 1.
        appFontType = storage.getAppFontType();
        if (appFontType == 0) {
            typeface = Typeface.DEFAULT;
        } else if (appFontType == 1) {
            typeface = getResources().getFont(R.font.cookierunregular);
        } else if (appFontType == 2) {
            typeface = getResources().getFont(R.font.nanumbarungothic);
        } else if (appFontType == 3) {
            typeface = getResources().getFont(R.font.hangeulnuri);
        } else if (appFontType == 4) {
            typeface = getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = getResources().getFont(R.font.cookierunregular);
        }
        tv_planner_mgmt.setTypeface(typeface);

        // Both stores are opened and created if needed, but only the current mode's store is read;
        // both are closed at the end of this method.
        dbAdapter = new DataAdapter(mainActivity.mContext);
        dbAdapter.createDatabase();
        dbAdapter.open();

        dbAdapterCalendar = new DataAdapterCalendar(mainActivity.mContext);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();

        if (appModeType == 1) {
            plannerBefore = dbAdapter.getMarkPlannerID();
            plannerList = dbAdapter.getPlannerList();
        } else {
            plannerBefore = dbAdapterCalendar.getMarkPlannerID();
            plannerList = dbAdapterCalendar.getPlannerList();
        }

        // count also gates the send button, so an empty store blocks sharing until the next
        // reload.
        count = plannerList.size();

        plannerID = new int[count];
        plannerType = new int[count];
        plannerMark = new String[count];
        plannerName = new String[count];
        remark = new String[count];

        // Copies each planner's fields into the parallel arrays at the same index.
        for (int i = 0; i < count; i++) {
            plannerID[i] = plannerList.get(i).getPlannerID();
            plannerType[i] = plannerList.get(i).getTimeType();
            plannerMark[i] = plannerList.get(i).getMark();
            plannerName[i] = plannerList.get(i).getPlannerName();
            remark[i] = plannerList.get(i).getRemark();
        }

        // Each mode has its own grid adapter class, built over the same plannerList.
        if (appModeType == 1) {
            PlannerManagementGridAdapter adapter = new PlannerManagementGridAdapter(mainActivity.mContext, plannerList);
            adapter.notifyDataSetChanged();

            plannerGrid = (GridView) rootView.findViewById(R.id.planner_grid);
            plannerGrid.setAdapter(adapter);
        } else {
            PlannerManagementGridAdapterCalendar adapterCalendar = new PlannerManagementGridAdapterCalendar(mainActivity.mContext, plannerList);
            adapterCalendar.notifyDataSetChanged();

            plannerGrid = (GridView) rootView.findViewById(R.id.planner_grid);
            plannerGrid.setAdapter(adapterCalendar);
        }

        dbAdapter.close();
        dbAdapterCalendar.close();
    }

    /**
     * The add, send and inbox popups all use request code 1, so onActivityResult reloads the list
     * when any of them returns.
     */
    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_add:
                    Intent intentAdd;

                    eventLogging.setLogging("mgmt_add_clicked", "clicked", "X");

                    if (appModeType == 1) {
                        intentAdd = new Intent(getActivity().getApplicationContext(), PlannerAddPopupActivity.class);
                        startActivityForResult(intentAdd, 1);
                    } else {
                        intentAdd = new Intent(getActivity().getApplicationContext(), PlannerAddPopupActivityCalendar.class);
                        startActivityForResult(intentAdd, 1);
                    }

                    break;
                case R.id.btn_send:
                    Intent intentSend;

                    eventLogging.setLogging("mgmt_send_clicked", "clicked", "X");

                    // The action count goes up on every press, even when the login check below
                    // stops the action.
                    storage.setActionCount(storage.getActionCount() + 1);

                    // Sending needs a signed-in user, because googleID is only set in that case,
                    // and at least one planner in the current mode.
                    if (user == null) {
                        eventLogging.setLogging("mgmt_login_need_message", "clicked", "X");
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_login_need_message), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (count == 0) {
                        eventLogging.setLogging("main_cannot_share_message", "clicked", "X");
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_cannot_share_message), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (appModeType == 1) {
                        intentSend = new Intent(getActivity().getApplicationContext(), PlannerSendPopupActivity.class);
                        intentSend.putExtra("googleID", googleID);

                        startActivityForResult(intentSend, 1);
                    } else {
                        intentSend = new Intent(getActivity().getApplicationContext(), PlannerSendPopupActivityCalendar.class);
                        intentSend.putExtra("googleID", googleID);

                        startActivityForResult(intentSend, 1);
                    }
                    break;
                // Finishes the whole host activity, not only this fragment.
                case R.id.btn_back:
                    getActivity().finish();
                    break;
                case R.id.btn_inbox:
                    Intent intentInbox;

                    eventLogging.setLogging("mgmt_inbox_clicked", "clicked", "X");

                    // Unlike send, the inbox needs only a signed-in user and opens even when the
                    // planner list is empty.
                    storage.setActionCount(storage.getActionCount() + 1);

                    if (user == null) {
                        eventLogging.setLogging("mgmt_login_need_message", "clicked", "X");
                        Toast.makeText(mainActivity.mContext, getString(R.string.multi_login_need_message), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (appModeType == 1) {
                        intentInbox = new Intent(getActivity().getApplicationContext(), InboxPopupActivity.class);
                        intentInbox.putExtra("googleID", googleID);

                        startActivityForResult(intentInbox, 1);
                    } else {
                        intentInbox = new Intent(getActivity().getApplicationContext(), InboxPopupActivityCalendar.class);
                        intentInbox.putExtra("googleID", googleID);

                        startActivityForResult(intentInbox, 1);
                    }
                    break;
                case R.id.btn_photo:
                    // 사용자의 선택을 요청하는 대화상자 표시
                    new AlertDialog.Builder(mainActivity.mContext)
                            .setTitle("이미지 가져오기")
                            .setItems(new CharSequence[]{"카메라", "갤러리"}, (dialog, which) -> {
                                if (which == 0) { // 카메라 선택 시
                                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // Each shot gets a new file named with the current time in the
                                    // app's external files directory; the FileProvider authority
                                    // is the package name plus ".fileprovider", and it has to
                                    // match the provider authority declared for the app.
                                    File photoFile = new File(getContext().getExternalFilesDir(null), "captured_image_" + System.currentTimeMillis() + ".jpg");
                                    cameraImageUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileprovider", photoFile);
                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                    startActivityForResult(cameraIntent, REQUEST_CAMERA);
                                } else { // 갤러리 선택 시
                                    // A gallery pick returns the chosen image's URI in the result
                                    // intent's data.
                                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(galleryIntent, REQUEST_GALLERY);
                                }
                            })
                            .show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Result code 2 from any screen restarts MainActivity, and nothing else in this method runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 재시작 요청 확인
        if (resultCode == 2) {
            Intent intent = new Intent(mainActivity.mContext, MainActivity.class);
            startActivity(intent);
            return;
        }
        // Code 1, used by add, send and inbox, reloads the list. A camera or gallery picture goes
        // on to the crop screen, and the cropped picture to text recognition.
        if (requestCode == 1) {
            loadData();
        } else if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY)) {
            // The camera wrote its picture to cameraImageUri through EXTRA_OUTPUT, while the
            // gallery result carries its URI in data, so the source is chosen by request code.
            startCropActivity(requestCode == REQUEST_CAMERA ? cameraImageUri : data.getData(), REQUEST_CROP);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CROP) {
            handleCroppedImage(UCrop.getOutput(data));
        }
    }

    /**
     * Picks the points with the smallest and largest x+y and the smallest and largest x−y, and
     * returns them in the order topLeft, topRight, bottomRight, bottomLeft. One point can fill
     * more than one slot. The caller's array is left as it is, because the list is a copy.
     */
    private List<Point> sortCorners(Point[] corners) {
        List<Point> pointList = new ArrayList<>(Arrays.asList(corners));
        Point topLeft = Collections.min(pointList, Comparator.comparingDouble(p -> p.x + p.y));    // 좌상단
        Point bottomRight = Collections.max(pointList, Comparator.comparingDouble(p -> p.x + p.y)); // 우하단
        Point topRight = Collections.min(pointList, Comparator.comparingDouble(p -> p.x - p.y));
        Point bottomLeft = Collections.max(pointList, Comparator.comparingDouble(p -> p.x - p.y));

        pointList.clear();

        pointList.add(topLeft);
        pointList.add(topRight);
        pointList.add(bottomRight);
        pointList.add(bottomLeft);

        return pointList;
    }

    /**
     * Writes a JPEG at quality 100 to the cache directory, under a name stamped with the current
     * time so successive saves get different files.
     */
    private Uri saveBitmapToFile(Bitmap bitmap) {
        File file = new File(mainActivity.mContext.getCacheDir(), "preprocessed_image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /**
     * The crop frame starts at the image's own width-to-height ratio, and free-style mode lets the
     * user reshape it. The result is capped at 2048 px on each side and written to a timestamped
     * cache file. UCrop returns to this fragment's onActivityResult under requestCode. If the size
     * read fails, the stack trace is printed and no crop screen opens.
     */
    private void startCropActivity(Uri sourceUri, int requestCode) {
        try {
            int[] dimension = getImageDimensions(getContext(), sourceUri);
            float imageWidth = dimension[0];
            float imageHeight = dimension[1];

            String destinationFileName = "CroppedImage_" + System.currentTimeMillis() + ".jpg";
            Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(), destinationFileName));

            UCrop.Options options = new UCrop.Options();
            options.setFreeStyleCropEnabled(true); // 사용자가 자유롭게 조정 가능

            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(imageWidth, imageHeight)
                    .withMaxResultSize(2048, 2048) // 최대 크기 설정
                    .withOptions(options)
                    .start(getContext(), this, requestCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With inJustDecodeBounds, only the image header is read, so no pixel memory is allocated; the
     * result is {width, height}.
     */
    public static int[] getImageDimensions(Context context, Uri imageUri) throws IOException {
        InputStream input = context.getContentResolver().openInputStream(imageUri);

        int[] dimensions = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // Just decode bounds
        BitmapFactory.decodeStream(input, null, options);
        input.close();

        dimensions[0] = options.outWidth;
        dimensions[1] = options.outHeight;

        return dimensions;
    }

    /**
     * Loads the full cropped bitmap from UCrop's output URI; on IOException the trace is printed
     * and no recognition runs.
     */
    private void handleCroppedImage(Uri croppedUri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), croppedUri);
            handleImageResult(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once if the fragment is no longer attached; rotation 0 makes ML Kit read the
     * bitmap as it is.
     */
    private void handleImageResult(Bitmap bitmap) {
        if (getContext() == null) return;
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        TextRecognizer recognizer = TextRecognition.getClient(new KoreanTextRecognizerOptions.Builder().build());

        // On success, the full recognized text goes to vision_text, and the rows from extractRows
        // go to vision_text2. The complete listener closes the recognizer after either success or
        // failure.
        recognizer.process(image)
                .addOnSuccessListener(visionText -> {
                    String recognizedText = visionText.getText();
                    mainActivity.runOnUiThread(() -> {
                        TextView textView = rootView.findViewById(R.id.vision_text);
                        textView.setText(recognizedText);
                    });

                    // This local list is the same list that extractRows stores in the
                    // visionTextList field.
                    List<VisionText> visionTextList = extractRows(visionText);

                    String printTextRow = "";
                    int length = visionTextList.size();
                    // Builds one line per cell as day, tab, seq, tab, text; for example,
                    // "1\t2\tmath".
                    for (int i = 0; i < length; i++) {
                        printTextRow += Integer.toString(visionTextList.get(i).day) + "\t" + Integer.toString(visionTextList.get(i).seq) + "\t" + visionTextList.get(i).planText + "\n";
                    }

                    String finalPrintTextRow = printTextRow;
                    mainActivity.runOnUiThread(() -> {
                        TextView textView2 = rootView.findViewById(R.id.vision_text2);
                        textView2.setText(finalPrintTextRow);
                    });
                })
                .addOnFailureListener(Throwable::printStackTrace)
                .addOnCompleteListener(task -> recognizer.close());
    }

    /**
     * Reads a timetable grid from the recognized lines. The first line returned is the corner
     * cell: lines in its column are time headers, and lines in its row are day headers. A first
     * pass finds these headers and widens each one into a band. A second pass gives every line the
     * seq of the time band that holds its vertical center and the day of the day band that holds
     * its horizontal center. Only lines with both values are returned.
     */
    private List<VisionText> extractRows(Text visionText) {
        visionTextList = new ArrayList<>();
        timeHeaderList = new ArrayList<VisionText>();
        dayHeaderList = new ArrayList<VisionText>();

        baseTimeHeader0 = new VisionText();
        baseTimeHeader = new VisionText();
        baseDayHeader0 = new VisionText();
        baseDayHeader = new VisionText();

        List<VisionText> visionTextTemp = new ArrayList<VisionText>();

        // mode is 0 before the first line, 1 right after it, and 2 once the bands are set. seq and
        // day count the time and day headers found so far, starting from 1.
        int mode = 0;
        int seq = 0;
        int day = 0;
        int gapTimeHeader = 0;
        int gapDayHeader = 0;

        // 일단 추출하고 Header 값을 추출해보자.
        for (Text.TextBlock block : visionText.getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                VisionText visionText0 = new VisionText();
                visionText0.top = line.getBoundingBox().top;
                visionText0.bottom = line.getBoundingBox().bottom;
                visionText0.left = line.getBoundingBox().left;
                visionText0.right = line.getBoundingBox().right;
                // The centers are computed before any widening; since each widening is the same on
                // both sides, the centers stay valid for the second pass.
                visionText0.vertical_center = (visionText0.top + visionText0.bottom) / 2;
                visionText0.horizontal_center = (visionText0.left + visionText0.right) / 2;
                visionText0.planText = line.getText();

                // The first line becomes the anchor for both the time column and the day row.
                if (mode == 0) {
                    baseTimeHeader0.top = visionText0.top;
                    baseTimeHeader0.bottom = visionText0.bottom;
                    baseTimeHeader0.left = visionText0.left;
                    baseTimeHeader0.right = visionText0.right;
                    baseTimeHeader0.vertical_center = visionText0.vertical_center;
                    baseTimeHeader0.horizontal_center = visionText0.horizontal_center;
                    baseTimeHeader0.time = visionText0.planText;
                    baseTimeHeader0.seq = seq;

                    baseDayHeader0.top = visionText0.top;
                    baseDayHeader0.bottom = visionText0.bottom;
                    baseDayHeader0.left = visionText0.left;
                    baseDayHeader0.right = visionText0.right;
                    baseDayHeader0.vertical_center = visionText0.vertical_center;
                    baseDayHeader0.horizontal_center = visionText0.horizontal_center;
                    baseDayHeader0.time = visionText0.planText;
                    baseDayHeader0.day = day;

                    mode = 1;
                } else {
                    // On the second line, the vertical distance to the anchor sets gapTimeHeader.
                    // For example, anchor center 100 and next center 160 give a gap of 60, so the
                    // time band grows 30 px up and down. The column is the anchor's left and right
                    // widened by 100 px each.
                    if (mode == 1) {
                        gapTimeHeader = visionText0.vertical_center - baseTimeHeader0.vertical_center;
                        baseTimeHeader.top = baseTimeHeader0.top - (gapTimeHeader / 2);
                        baseTimeHeader.bottom = baseTimeHeader0.bottom + (gapTimeHeader / 2);
                        baseTimeHeader.left = baseTimeHeader0.left - 100;
                        baseTimeHeader.right = baseTimeHeader0.right + 100;
                        baseTimeHeader.vertical_center = baseTimeHeader0.vertical_center;
                        baseTimeHeader.horizontal_center = baseTimeHeader0.horizontal_center;
                        baseTimeHeader.time = baseTimeHeader0.time;
                        baseTimeHeader.seq = baseTimeHeader0.seq;

                        baseDayHeader.top = baseDayHeader0.top;
                        baseDayHeader.bottom = baseDayHeader0.bottom;
                        baseDayHeader.left = baseDayHeader0.left - 100;
                        baseDayHeader.right = baseDayHeader0.right + 100;
                        baseDayHeader.vertical_center = baseDayHeader0.vertical_center;
                        baseDayHeader.horizontal_center = baseDayHeader0.horizontal_center;
                        baseDayHeader.time = baseDayHeader0.time;
                        baseDayHeader.day = baseDayHeader0.day;

                        // Day headers are widened by a fixed 200, which is 100 px on each side.
                        gapDayHeader = 200;

                        mode = 2;
                    }

                    // The second line also goes through these checks. For example, with an anchor
                    // spanning x 20 to 80, the column is x −80 to 180, so a line centered at x 50
                    // becomes time header seq 1, and its band is widened by half the gap. The
                    // integer division turns a gap of 61 into 30.
                    if (visionText0.horizontal_center >= baseTimeHeader.left && visionText0.horizontal_center <= baseTimeHeader.right) {
                        seq++;
                        visionText0.top = visionText0.top - (gapTimeHeader / 2);
                        visionText0.bottom = visionText0.bottom + (gapTimeHeader / 2);

                        visionText0.seq = seq;

                        timeHeaderList.add(visionText0);
                    }

                    // A line whose vertical center falls in the anchor's row becomes the next day
                    // header; a line can be both a time header and a day header.
                    if (visionText0.vertical_center >= baseDayHeader.top && visionText0.vertical_center <= baseDayHeader.bottom) {
                        day++;
                        visionText0.left = visionText0.left - (gapDayHeader / 2);
                        visionText0.right = visionText0.right + (gapDayHeader / 2);

                        visionText0.day = day;

                        dayHeaderList.add(visionText0);
                    }
                }

                // Every line is kept for the second pass, headers included, with any widened
                // bounds.
                visionTextTemp.add(visionText0);
            }
        }

        int visionTextTempSize = visionTextTemp.size();

        // The second pass copies each line's bounds, centers and text into a new object, so the
        // header lists are not changed.
        for (int j = 0; j < visionTextTempSize; j++) {
            VisionText visionText5 = new VisionText();
            visionText5.top = visionTextTemp.get(j).top;
            visionText5.bottom = visionTextTemp.get(j).bottom;
            visionText5.left = visionTextTemp.get(j).left;
            visionText5.right = visionTextTemp.get(j).right;
            visionText5.vertical_center = visionTextTemp.get(j).vertical_center;
            visionText5.horizontal_center = visionTextTemp.get(j).horizontal_center;
            visionText5.planText = visionTextTemp.get(j).planText;

            // 시간 정보:
            int timeHeaderListSize = timeHeaderList.size();
            // When bands overlap, the later header wins, because the loop does not stop at the
            // first match.
            for (int k = 0; k < timeHeaderListSize; k++) {
                if (visionText5.vertical_center >= timeHeaderList.get(k).top && visionText5.vertical_center <= timeHeaderList.get(k).bottom) {
                    visionText5.seq = timeHeaderList.get(k).seq;
                }
            }

            // 일 구분자:
            int dayHeaderListSize = dayHeaderList.size();
            for (int k = 0; k < dayHeaderListSize; k++) {
                if (visionText5.horizontal_center >= dayHeaderList.get(k).left && visionText5.horizontal_center <= dayHeaderList.get(k).right) {
                    visionText5.day = dayHeaderList.get(k).day;
                }
            }

            // Lines outside every band are dropped. For example, a cell centered at (300, 160),
            // under day header 1 and beside time header 1, is kept as day 1, seq 1.
            if (visionText5.day != 0 && visionText5.seq != 0) visionTextList.add(visionText5);
        }

        return visionTextList;
    }

    /**
     * Sorts each row's lines in place from left to right, then uses the texts of the row with the
     * smallest key as headers. An empty map throws IllegalStateException through orElseThrow.
     */
    private List<Map<String, String>> mapDataToGrid(Map<Integer, List<Text.Line>> rowMap) {
        List<String> headers = new ArrayList<>();
        List<Map<String, String>> gridData = new ArrayList<>();

        // 첫 번째 행은 헤더로 사용
        rowMap.values().forEach(row -> row.sort((a, b) -> Integer.compare(a.getBoundingBox().left, b.getBoundingBox().left)));
        headers.addAll(rowMap.get(rowMap.keySet().stream().min(Integer::compare).orElseThrow(IllegalStateException::new)).stream()
                .map(Text.Line::getText)
                .collect(Collectors.toList()));
        // The header row is removed from the caller's map, so the caller sees the change.
        rowMap.remove(rowMap.keySet().stream().min(Integer::compare).get()); // 헤더 행 제거

        // 나머지 행을 열 구조로 매핑
        for (List<Text.Line> row : rowMap.values()) {
            Map<String, String> gridRow = new HashMap<>();
            row.get(0).getText();

            for (int i = 0; i < row.size(); i++) {
                String cellText = row.get(i).getText();
                // 비어있지 않은 셀만 저장
                if (!cellText.isEmpty()) {
                    gridRow.put(headers.get(0), cellText);
                }
            }

            gridData.add(gridRow);
        }
        return gridData;
    }
}

/*
 * Sends the marked calendar planner to another user by an ID typed into the popup. onCreate
 * prepares the calendar send database, loads the marked planner, shows its name, applies the
 * stored font and opens the keyboard. The send button rebuilds the send database with that planner
 * and its PlannerTimeCalendar rows. sendDataToStorage then uploads the database file to Firebase
 * Storage into both the recipient's inbox folder and the sender's sent folder. After both uploads
 * succeed, firebaseDataSet writes an entry under "sendCalendar" in the Realtime Database.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class PlannerSendPopupActivityCalendar extends AppCompatActivity {

    Context mContext;
    DataAdapterCalendar dbAdapter;
    DatabaseReference mDatabase;
    DataAdapter2Calendar dbAdapter2;
    /**
     * Loaded in onCreate from the calendar adapter; copied by the click handler and named in the
     * database entry.
     */
    Planner planner;
    /**
     * Filled in the click handler with every time row of plannerID just before they are copied.
     */
    public List<PlannerTimeCalendar> plannerTimeList;
    Typeface typeface;

    TextView tv_plannerName;
    TextView tv_title;
    TextView tv_recipient;
    TextView tv_mail;
    Button btn_send;

    EditText et_googleID;

    /**
     * Assigned in sendDataToStorage and read by firebaseDataSet, which runs only after both
     * uploads succeed, so it always holds that send's name.
     */
    String fileName;
    /**
     * Sender ID from the intent's "googleID" extra, used for the sent folder and the sender field.
     */
    String googleID;
    /**
     * Recipient ID with all spaces removed, used for the inbox folder and the receiver field.
     */
    String toGoogleID;
    String downloadUrl;

    AppStorage storage;
    private FirebaseAuth mAuth = null;
    private FirebaseUser user;

    int plannerID;
    /**
     * Replaced from AppStorage in onCreate.
     */
    int appFontType = 1;
    int actionCount = 0;

    InputMethodManager imm;

    FirebaseEventLogging eventLogging;

    //클릭 이벤트 담당, 전송 버튼
    final View.OnClickListener onClick = new View.OnClickListener() {
        // Only btn_send is handled. The typed ID loses every space before the empty check, so "  "
        // is refused and " x y" is sent as "xy".
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_send:
                    eventLogging.setLogging("send_send_clicked_calendar", "clicked", "X");

                    toGoogleID = et_googleID.getText().toString();
                    toGoogleID = toGoogleID.replace(" ", "");
                    if (toGoogleID.length() == 0) {
                        Toast.makeText(getApplicationContext(), R.string.multi_required_googleid, Toast.LENGTH_SHORT).show();
                    } else {
                        // The send database is cleared and refilled with the marked planner while
                        // both calendar adapters are open.
                        dbAdapter.open();
                        dbAdapter2.open();

                        dbAdapter2.clearTable();

                        dbAdapter2.insertPlannerData(planner);

                        // Each time row of the marked planner is copied in list order; with no
                        // rows, only the planner row is written.
                        plannerTimeList = dbAdapter.getPlannerTimeListAll(plannerID);
                        int listCount = plannerTimeList.size();
                        for (int i = 0; i < listCount; i++) {
                            dbAdapter2.insertPlannerTimeData(plannerTimeList.get(i));
                        }

                        // Both adapters are closed before the database file is streamed to
                        // storage.
                        dbAdapter.close();
                        dbAdapter2.close();

                        // The uploads continue asynchronously after this call returns. The action
                        // count rises whether or not they later succeed.
                        sendDataToStorage();
                        storage.setActionCount(storage.getActionCount() + 1);

                        // The caller gets RESULT_OK before any upload completes. The keyboard
                        // forced open in onCreate is hidden before finish().
                        setResult(RESULT_OK);
                        imm.hideSoftInputFromWindow(et_googleID.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(et_googleID.getWindowToken(), 0);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calendar send database is created, opened and closed before the views are set up,
        // and the marked planner is loaded before its name is shown.
        super.onCreate(savedInstanceState);
        mContext = this;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_plannersend_popup);

        eventLogging = new FirebaseEventLogging(this);
        dbAdapter = new DataAdapterCalendar(this);
        dbAdapter2 = new DataAdapter2Calendar(this);
        // createDatabaseForSend prepares the send database that the click handler later clears and
        // fills.
        dbAdapter2.createDatabaseForSend();
        dbAdapter2.open();
        dbAdapter2.close();

        mDatabase = FirebaseDatabase.getInstance().getReference();

        tv_plannerName = findViewById(R.id.plannerName1);
        tv_title = findViewById(R.id.tv_title);
        tv_recipient = findViewById(R.id.recipient);
        tv_mail = findViewById(R.id.tv_mail);
        et_googleID = findViewById(R.id.tv_googleID);
        btn_send = findViewById(R.id.btn_send);
        btn_send.setOnClickListener(onClick);

        // The launching intent must supply extras containing "googleID", because getExtras() is
        // used without a check.
        googleID = getIntent().getExtras().getString("googleID");

        dbAdapter.open();
        // The popup always sends the planner reported by getMarkPlannerID.
        plannerID = dbAdapter.getMarkPlannerID();
        planner = dbAdapter.getPlannerData(plannerID);
        tv_plannerName.setText(planner.getPlannerName());

        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();

        // Check appFontType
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

        tv_plannerName.setTypeface(typeface);
        tv_title.setTypeface(typeface);
        tv_recipient.setTypeface(typeface);
        tv_mail.setTypeface(typeface);
        et_googleID.setTypeface(typeface);
        btn_send.setTypeface(typeface);

        // Focusing the field and forcing the keyboard lets the recipient ID be typed at once.
        et_googleID.requestFocus();
        imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    /**
     * Both copies share one timestamp d, giving them the same name, "daily_schedule_calendar_" +
     * yyyyMMdd_HHmmss + ".db".
     */
    private void sendDataToStorage() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();
        String d = format.format(date);

        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        StorageReference mStorageRef = firebaseStorage.getReference();

        // The recipient's copy is stored under <toGoogleID>/inbox/.
        StorageReference mStorageRef1 = mStorageRef.child(toGoogleID + "/inbox/" + "daily_schedule_calendar_" + d + ".db"); //수신자 Inbox
        fileName = "daily_schedule_calendar_" + d + ".db";
        FileInputStream fis = null;
        try {
            // The local file is <dataDir>/databases/daily_schedule_send_calendar.db. A failed open
            // prints the error and leaves fis null.
            fis = new FileInputStream(new File(this.getApplicationInfo().dataDir + "/databases/daily_schedule_send_calendar.db"));
        } catch (Exception e) {
            e.printStackTrace();
            // 업로드하려는 로컬 파일이 없을 경우
        }
        // This final reference lets the listeners close the stream on both success and failure.
        final FileInputStream uploadStream1 = fis;
        UploadTask uploadTask1 = mStorageRef1.putStream(fis);
        uploadTask1.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                closeStream(uploadStream1);
                makeToast("Failed");
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                closeStream(uploadStream1);
            }
        });

        // The sender's copy is stored under <googleID>/sent/, read through its own stream on the
        // same file.
        StorageReference mStorageRef2 = mStorageRef.child(googleID + "/sent/" + "daily_schedule_calendar_" + d + ".db"); //발신자 Sent
        FileInputStream fis2 = null;
        try {
            fis2 = new FileInputStream(new File(this.getApplicationInfo().dataDir + "/databases/daily_schedule_send_calendar.db"));
        } catch (Exception e) {
            e.printStackTrace();
            // 업로드하려는 로컬 파일이 없을 경우
        }
        final FileInputStream uploadStream2 = fis2;
        UploadTask uploadTask2 = mStorageRef2.putStream(fis2);

        uploadTask2.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                closeStream(uploadStream2);
                makeToast("Failed");
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            // The entry is written from inside this callback by adding a listener to the first
            // upload. A Task that has already succeeded calls a newly added listener too, so
            // completion order does not matter. A failure of either upload means no entry and a
            // "Failed" toast.
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                closeStream(uploadStream2);
                downloadUrl = taskSnapshot.getMetadata().getReference().getDownloadUrl().toString();
                // The entry points the receiver at the first upload, so it is written only once
                // that upload has succeeded too.
                uploadTask1.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot snapshot1) {
                        firebaseDataSet();
                        makeToast("Success");
                    }
                });
            }
        });
    }

    /**
     * The key joins a timestamp ending in "_" with an eight-digit random number, from 10000000 to
     * 10999999, e.g. nextInt giving 5 yields 10000005. Its dates come from new Date() calls taken
     * now, not the upload timestamp.
     */
    private void firebaseDataSet() {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd_HHmmss_");
        Date today1 = new Date();
        String resultDate1 = dateFormat1.format(today1);

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        Date today2 = new Date();
        String resultDate2 = dateFormat2.format(today2);

        Random value2 = new Random();
        int intValue2 = (int) (value2.nextInt(1 * 1000000) + (1 * 10000000));
        String fbUserKey = resultDate1 + String.valueOf(intValue2);

        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();

        // The fields go under sendCalendar/<key>, separate from the planner send entries, through
        // six independent setValue calls.
        mDatabase.child("sendCalendar").child(fbUserKey).child("key").setValue(fbUserKey);
        mDatabase.child("sendCalendar").child(fbUserKey).child("time").setValue(resultDate2);
        mDatabase.child("sendCalendar").child(fbUserKey).child("sender").setValue(googleID);
        mDatabase.child("sendCalendar").child(fbUserKey).child("receiver").setValue(toGoogleID);
        mDatabase.child("sendCalendar").child(fbUserKey).child("fileName").setValue(fileName);
        mDatabase.child("sendCalendar").child(fbUserKey).child("plannerName").setValue(planner.getPlannerName());
    }

    private void makeToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null is tolerated because a failed file open leaves the stream null; close errors are only
     * printed.
     */
    private void closeStream(FileInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result but RESULT_OK shows the canceled message.
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.multi_canceled, Toast.LENGTH_SHORT).show();
        }
    }

}

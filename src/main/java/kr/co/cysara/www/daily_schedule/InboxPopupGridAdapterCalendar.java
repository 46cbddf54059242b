/*
 * Lists received calendar planners in a grid, one row per inbox entry showing sender, planner name
 * and time, with a delete and a download button on each row. Delete asks for confirmation, then
 * removes the entry's node under "sendCalendar" in Firebase Realtime Database. Download asks for
 * confirmation, logs an event, shows a loading dialog and fetches a database file from Firebase
 * Storage into one fixed local file. On success copyPlanner reads the planner and its time rows
 * through dbAdapter2 and writes them into the main calendar database through dbAdapter under a new
 * planner ID, then restarts MainActivity. The context must be an Activity and the parent a
 * GridView, because both are cast without checks.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.List;

public class InboxPopupGridAdapterCalendar extends BaseAdapter {

    Context context;
    /**
     * Whole pixels per one density-independent pixel, truncated by the int cast; for example, a
     * display density of 2.625 gives 2.
     */
    int dip;

    DataAdapterCalendar dbAdapter;
    DataAdapter2Calendar dbAdapter2;
    AppStorage storage;
    FirebaseEventLogging eventLogging;

    List<Inbox> inboxList;
    /**
     * Scratch state filled by copyPlanner during one import; plannerTimeList is public, so it
     * keeps the time rows of the last import.
     */
    Planner planner;
    public List<PlannerTimeCalendar> plannerTimeList;
    int count;
    int plannerID;
    Typeface typeface;
    /**
     * Starts at 1 but is overwritten from AppStorage on every getView call.
     */
    int appFontType = 1;

    public InboxPopupGridAdapterCalendar(Context context, List<Inbox> inboxList) {
        this.context = context;
        this.inboxList = inboxList;

        dip = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        dbAdapter = new DataAdapterCalendar(context);
        dbAdapter2 = new DataAdapter2Calendar(context);

        storage = new AppStorage(context);
        eventLogging = new FirebaseEventLogging(context);
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of throwing.
        if (inboxList != null) {
            return inboxList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (inboxList != null) {
            return inboxList.get(position);
        } else {
            // With no list this returns a boxed Integer 0, not an Inbox, so callers cannot cast
            // the result blindly.
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever the list changes order or
        // size.
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final Holder holder = new Holder();
        // A new row is inflated on every call and the passed-in view is never reused, so the
        // Holder only groups the lookups for this one call.
        View view2 = inflater.inflate(R.layout.grid_template_inbox, parent, false);

        holder.grid_text1 = view2.findViewById(R.id.grid_text1);
        holder.grid_text2 = view2.findViewById(R.id.grid_text2);
        holder.grid_text3 = view2.findViewById(R.id.grid_text3);
        holder.btn_delete = view2.findViewById(R.id.btn_delete);
        holder.btn_download = view2.findViewById(R.id.btn_download);

        holder.grid_text1.setText("from : " + inboxList.get(position).getSender());
        holder.grid_text2.setText(inboxList.get(position).getPlannerName());
        holder.grid_text3.setText(inboxList.get(position).getTime());

        // 폰트변경
        appFontType = storage.getAppFontType();
        // The font preference is read again for each row; 0 keeps the system default, 1 to 4 pick
        // bundled fonts, and any other value falls back to the same font as 1.
        switch (appFontType) {
            case 0:
                // 기본 폰트
                typeface = Typeface.DEFAULT;
                break;
            case 1:
                typeface = context.getResources().getFont(R.font.cookierunregular);
                break;
            case 2:
                typeface = context.getResources().getFont(R.font.nanumbarungothic);
                break;
            case 3:
                typeface = context.getResources().getFont(R.font.hangeulnuri);
                break;
            case 4:
                typeface = context.getResources().getFont(R.font.heiroflightregular);
                break;
            default:
                typeface = context.getResources().getFont(R.font.cookierunregular);
                break;
        }
        holder.grid_text1.setTypeface(typeface);
        holder.grid_text2.setTypeface(typeface);
        holder.grid_text3.setTypeface(typeface);

        // Swipe 메뉴에서 삭제 버튼을 눌렀을경우, Inbox 항목 삭제
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GridView) parent).performItemClick(v, position, 0);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.multi_inbox_delete));
                builder.setMessage(context.getString(R.string.multi_inbox_delete_message));
                builder.setPositiveButton(context.getString(R.string.multi_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // yes click event 설정부분
                                // 보낸쪽에서 Inbox DB 삭제
                                DatabaseReference getRef = FirebaseDatabase.getInstance().getReference();
                                // Deletes the remote entry by its inbox key only; this adapter
                                // does not remove the item from inboxList or redraw the grid.
                                getRef.child("sendCalendar").child(inboxList.get(position).getKey()).removeValue();
                            }
                        });

                builder.setNegativeButton(context.getString(R.string.multi_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // no click event 설정부분
                                Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });
                builder.show();
            }
        });

        // Swipe 메뉴에서 다운로드 버튼을 눌렀을경우, 파일가져오기, 데이터 객체로 변환
        holder.btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GridView) parent).performItemClick(v, position, 0);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.multi_download2));
                builder.setMessage(context.getString(R.string.multi_download_message2));
                builder.setPositiveButton(context.getString(R.string.multi_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // yes click event 설정부분
                                // 데이터 다운로드
                                getDataFromStorage(position);
                            }
                        });

                builder.setNegativeButton(context.getString(R.string.multi_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // no click event 설정부분
                                Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                            }
                        });
                builder.show();
            }
        });
        return view2;
    }

    private void getDataFromStorage(int position) {
        // The analytics event is logged before the download starts, so it is recorded whether or
        // not the download succeeds.
        eventLogging.setLogging("inbox_download_clicked_calendar", "clicked", "X");

        storage.getPurchasedRemoveAds();
        inboxDbDownload(position);
    }

    private void inboxDbDownload(int position) {
        // 프로그레스바 추가
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog stays up until the success or failure listener dismisses
        // it.
        builder.setCancelable(false);
        builder.setView(R.layout.loading_dialog);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Create a storage reference from our app
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        // The remote path joins receiver and file name; for example, receiver "u1" and file "a.db"
        // give "u1/inbox/a.db".
        StorageReference gsReference = storageRef.child(inboxList.get(position).getReceiver() + "/inbox/" + inboxList.get(position).getFileName());

        // Firebase Storage에 있는 데이터베이스 다운로드
        File uploadFolder = null;
        // A folder under the app-specific external files directory; mkdirs also creates any
        // missing parent folders.
        String inboxFolderStr = context.getExternalFilesDir(null) + "/DailySchedule/inbox/";
        File inboxFolder = new File(inboxFolderStr);
        if (!inboxFolder.exists()) {
            inboxFolder.mkdirs();
        }
        try {
            // Every download writes to this one fixed file name, replacing whatever an earlier
            // download left there.
            uploadFolder = new File(new File(inboxFolderStr), "daily_schedule_send_calendar.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Firebase Task listeners added without an executor run on the main thread, so
        // copyPlanner's database work runs on the UI thread.
        gsReference.getFile(uploadFolder).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // 다운로드가 성공적일 경우
                copyPlanner();
                // The dialog is dismissed only after copyPlanner returns, so it stays visible for
                // the whole import.
                dialog.dismiss();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Handle any errors
                makeToast("File does not exist");
                // Any failure, including network or permission errors, shows the same message and
                // closes the dialog.
                dialog.dismiss();
            }
        });
    }

    private void makeToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void copyPlanner() {
        // Both databases stay open for the whole import, and the finally block closes both even if
        // a step throws.
        dbAdapter.open();
        dbAdapter2.open();
        try {
            // 데이터베이스 등록
            dbAdapter2.restoreDatabase2();

            // Closing and reopening dbAdapter2 right after restoreDatabase2 means the reads below
            // go through a fresh connection.
            dbAdapter2.close();
            dbAdapter2.open();
            planner = dbAdapter2.getPlannerData();
            // The imported planner takes the next ID from the main database rather than the ID
            // stored in the downloaded file.
            plannerID = dbAdapter.getNextPlannerID();
            planner.setPlannerID(plannerID);
            dbAdapter.insertPlannerData(planner);
            plannerTimeList = dbAdapter2.getPlannerTimeListAll();
            count = plannerTimeList.size();
            // Each time row is re-pointed to the new ID before it is written; for example, three
            // rows all get plannerID 7 if getNextPlannerID returned 7.
            for (int i = 0; i < count; i++) {
                plannerTimeList.get(i).setPlannerID(plannerID);
                dbAdapter.updatePlannerTimeData(plannerTimeList.get(i));
            }
        } finally {
            dbAdapter.close();
            dbAdapter2.close();
        }

        makeToast("Planner successfully received");
        ((Activity) context).finish();
        // The current Activity is finished and MainActivity is started fresh, so the new planner
        // appears on the main screen.
        Intent intent = new Intent(context, MainActivity.class);
        ((Activity) context).startActivity(intent);
    }

    private void refreshGridViewData() {
        // Redraws the grid from the current contents of inboxList.
        notifyDataSetChanged();
    }

    private void callUpdateActivity(int plannerID) {
        // The planner ID goes as an extra, and request code 1 reaches the calling Activity's
        // onActivityResult.
        Intent intent = new Intent(context, PlannerUpdatePopupActivity.class);
        intent.putExtra("plannerID", plannerID);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Holds the views of one row while it is being bound.
     */
    public class Holder {
        TextView grid_text1;
        TextView grid_text2;
        TextView grid_text3;
        ImageView btn_delete;
        ImageView btn_download;
    }
}

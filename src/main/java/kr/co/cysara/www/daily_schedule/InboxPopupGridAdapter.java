/*
 * Binds inbox entries to grid rows that show the sender, planner name and time, each with delete
 * and download buttons. Delete, after confirmation, removes the entry's key under the "send" node
 * in Firebase Realtime Database. It does not edit inboxList itself. Download, after confirmation,
 * fetches receiver/inbox/fileName from Firebase Storage into a fixed local database file.
 * copyPlanner then restores that file through DataAdapter2 and copies its planner and planner
 * times into the main database through DataAdapter under a new planner ID. Finally it finishes the
 * hosting context, which must be an Activity, and starts MainActivity.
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

import androidx.annotation.NonNull;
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

public class InboxPopupGridAdapter extends BaseAdapter {

    Context context;
    DataAdapter dbAdapter;
    DataAdapter2 dbAdapter2;
    FirebaseEventLogging eventLogging;
    /**
     * planner, plannerTimeList, plannerID and count are scratch values that copyPlanner fills
     * during one download.
     */
    Planner planner;
    public List<PlannerTime> plannerTimeList;
    int plannerID;
    int count;
    /**
     * The list object owned by the caller. getCount and getView read its current contents, so a
     * refill by the owner followed by rebinding shows the new entries.
     */
    List<Inbox> inboxList;

    AppStorage storage;

    int dip;

    Typeface typeface;
    /**
     * Reread from storage for every row in getView, so a changed setting applies to rows bound
     * afterwards.
     */
    int appFontType = 1;

    public InboxPopupGridAdapter(Context context, List<Inbox> inboxList) {
        this.context = context;
        this.inboxList = inboxList;
        // Pixels in one density-independent pixel, truncated by the int cast.
        this.dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        dbAdapter = new DataAdapter(context);
        dbAdapter2 = new DataAdapter2(context);
        this.storage = new AppStorage(context);
        eventLogging = new FirebaseEventLogging(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return inboxList != null ? inboxList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return inboxList != null ? inboxList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each call inflates a fresh row and ignores the convertView passed in, so the Holder only
        // groups the view lookups for this one call.
        Holder holder = new Holder();
        convertView = inflater.inflate(R.layout.grid_template_inbox, parent, false);
        holder.grid_text1 = (TextView) convertView.findViewById(R.id.grid_text1);
        holder.grid_text2 = (TextView) convertView.findViewById(R.id.grid_text2);
        holder.grid_text3 = (TextView) convertView.findViewById(R.id.grid_text3);
        holder.btn_delete = (ImageView) convertView.findViewById(R.id.btn_delete);
        holder.btn_download = (ImageView) convertView.findViewById(R.id.btn_download);

        // position indexes inboxList directly and stays below getCount.
        holder.grid_text1.setText("from : " + inboxList.get(position).getSender());

        holder.grid_text2.setText(inboxList.get(position).getPlannerName());
        holder.grid_text3.setText(inboxList.get(position).getTime());

        // 0 selects the default typeface, 1 to 4 select bundled fonts, and other values fall back
        // to the font for 1.
        this.appFontType = storage.getAppFontType();
        if (appFontType == 0) {
            typeface = Typeface.DEFAULT;
        } else if (appFontType == 1) {
            typeface = context.getResources().getFont(R.font.cookierunregular);
        } else if (appFontType == 2) {
            typeface = context.getResources().getFont(R.font.nanumbarungothic);
        } else if (appFontType == 3) {
            typeface = context.getResources().getFont(R.font.hangeulnuri);
        } else if (appFontType == 4) {
            typeface = context.getResources().getFont(R.font.heiroflightregular);
        } else {
            typeface = context.getResources().getFont(R.font.cookierunregular);
        }
        holder.grid_text1.setTypeface(typeface);
        holder.grid_text2.setTypeface(typeface);
        holder.grid_text3.setTypeface(typeface);

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            // The click first reports an item click at this position to the parent, whose cast
            // requires the adapter to sit in a GridView. It then asks for confirmation before
            // deleting.
            @Override
            public void onClick(View view) {
                ((GridView) parent).performItemClick(view, position, 0);
                AlertDialog.Builder ab = new AlertDialog.Builder(context);
                ab.setTitle(context.getString(R.string.multi_inbox_delete));
                ab.setMessage(context.getString(R.string.multi_inbox_delete_message));
                ab.setPositiveButton(context.getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference databaseReference = database.getReference();
                        // Removes the child of "send" named by the key of the entry at the
                        // position captured when the row was bound. No completion or failure
                        // listener is attached, so this adapter shows no result of the removal.
                        databaseReference.child("send").child(inboxList.get(position).getKey()).removeValue();
                    }
                });
                ab.setNegativeButton(context.getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only shows a toast and changes nothing.
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                    }
                });
                ab.show();
            }
        });

        holder.btn_download.setOnClickListener(new View.OnClickListener() {
            // Like delete, it forwards an item click to the GridView parent, then confirms before
            // downloading.
            @Override
            public void onClick(View view) {
                ((GridView) parent).performItemClick(view, position, 0);
                AlertDialog.Builder ab = new AlertDialog.Builder(context);
                ab.setTitle(context.getString(R.string.multi_download2));
                ab.setMessage(context.getString(R.string.multi_download_message2));
                ab.setPositiveButton(context.getString(R.string.multi_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getDataFromStorage(position);
                    }
                });
                ab.setNegativeButton(context.getString(R.string.multi_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.multi_canceled), Toast.LENGTH_SHORT).show();
                    }
                });
                ab.show();
            }
        });

        return convertView;
    }

    private void getDataFromStorage(int position) {
        // Logs the click event, then always goes on to inboxDbDownload.
        eventLogging.setLogging("inbox_download_clicked", "clicked", "X");
        Boolean removeAds = this.storage.getPurchasedRemoveAds();

        inboxDbDownload(position);
    }

    private void inboxDbDownload(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setCancelable(false);
        builder.setView(R.layout.loading_dialog);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        // The storage path is receiver + "/inbox/" + fileName; for example, receiver "abc" and
        // file "p.db" give abc/inbox/p.db.
        StorageReference riversRef = storageRef.child(inboxList.get(position).getReceiver() + "/inbox/" + inboxList.get(position).getFileName());


        // mkdirs creates the whole DailySchedule/inbox chain under the app's external files
        // directory when it is missing, so the target file has a folder to go in.
        File dir = new File(context.getExternalFilesDir(null) + "/DailySchedule/inbox/");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = null;
        try {
            // Every download uses the same file name, so each one overwrites the previous
            // download.
            file = new File(new File(context.getExternalFilesDir(null) + "/DailySchedule/inbox/"), "daily_schedule_send.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The download runs asynchronously. The non-cancelable loading dialog stays up until one
        // of the two listeners dismisses it.
        riversRef.getFile(file)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // copyPlanner runs before the dismiss and itself finishes the hosting
                        // activity.
                        copyPlanner();
                        alertDialog.dismiss();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // Every failure, not only a missing object, shows this same message.
                        makeToast("File does not exist");
                        alertDialog.dismiss();
                    }
                });
    }

    private void makeToast(String toastMessage) {
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
    }

    private void copyPlanner() {
        // dbAdapter2 is opened, restored, closed and opened again before any read, so the planner
        // reads come after the restore step on a fresh connection.
        dbAdapter.open();
        dbAdapter2.open();

        dbAdapter2.restoreDatabase2();
        dbAdapter2.close();

        dbAdapter2.open();

        planner = dbAdapter2.getPlannerData();
        // The copied planner takes the next ID from the main database. If getNextPlannerID returns
        // 7, the planner and every copied time row are saved under 7.
        plannerID = dbAdapter.getNextPlannerID();
        planner.setPlannerID(plannerID);
        dbAdapter.insertPlannerData(planner);

        plannerTimeList = dbAdapter2.getPlannerTimeListAll();
        count = plannerTimeList.size();
        // Each time row is repointed to the new ID and written with one updatePlannerTimeData
        // call. An empty list writes no time rows.
        for (int i = 0; i < count; i++) {
            plannerTimeList.get(i).setPlannerID(plannerID);
            dbAdapter.updatePlannerTimeData(plannerTimeList.get(i));
        }

        dbAdapter.close();
        dbAdapter2.close();

        // The context must be an Activity, because it is cast to finish the inbox screen and then
        // to start MainActivity.
        makeToast("Planner successfully received");
        ((Activity) context).finish();

        Intent intent = new Intent(context, MainActivity.class);
        ((Activity) context).startActivity(intent);
    }

    private void refreshGridViewData() {
        // Makes the grid rebind its rows from the current inboxList.
        notifyDataSetChanged();
    }

    private void callUpdateActivity(int plannerID) {
        // Starts PlannerUpdatePopupActivity for a result, passing the planner ID as an extra, with
        // request code 1. The inbox activities reload their data on that request code.
        Intent intent = new Intent(context, PlannerUpdatePopupActivity.class);
        intent.putExtra("plannerID", plannerID);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Groups the row's three text views and two buttons found in one getView call.
     */
    public class Holder {
        TextView grid_text1, grid_text2, grid_text3;
        ImageView btn_delete, btn_download;
    }
}

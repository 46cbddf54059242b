/*
 * Shows the calendar inbox with the same grid flow as the planner inbox, except that googleID
 * comes in as an intent extra and the listener watches the "sendCalendar" node. onCreate reads the
 * extra, applies the stored font, and calls loadData. Each listener callback refills inboxList and
 * binds it to an InboxPopupGridAdapterCalendar. inboxQuery and inboxListener hold the single live
 * registration, which is replaced on reload and removed in onDestroy.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class InboxPopupActivityCalendar extends AppCompatActivity {

    String googleID;
    /**
     * Replaced on each loadData call and shared by reference with the grid adapter, so a refill in
     * onDataChange changes the rows that adapter reads.
     */
    public List<Inbox> inboxList = null;
    GridView inboxGrid;
    DataAdapter2Calendar dataAdapter2;

    Typeface typeface;
    /**
     * 0 selects the platform default font, 1 to 4 select bundled font resources, and any other
     * value falls back to the font for 1.
     */
    int appFontType = 1;

    AppStorage storage;

    TextView tv_googleID, tv_noMessage;

    int count;

    Context mContext;

    /**
     * Pixels in one density-independent pixel, truncated by the cast; for example, a density of
     * 3.5 gives 3.
     */
    int dip;

    /**
     * Kept together so that exactly this registration can be removed later.
     */
    private Query inboxQuery;
    private ValueEventListener inboxListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_popup);

        mContext = this;

        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        tv_googleID = findViewById(R.id.tv_googleID);
        tv_noMessage = findViewById(R.id.tv_noMessage);

        Bundle extras = getIntent().getExtras();
        // The starting intent must carry a "googleID" extra holding the local part. getExtras is
        // null when the intent has no extras, and getString returns null for a missing key.
        googleID = extras.getString("googleID");

        tv_googleID.setText(googleID + "@gmail.com");

        dataAdapter2 = new DataAdapter2Calendar(this);
        // The calendar send database is prepared and opened, then closed at the end of onCreate,
        // after loadData has only registered its listener.
        dataAdapter2.createDatabaseForSend();
        dataAdapter2.open();

        storage = new AppStorage(this);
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
        tv_googleID.setTypeface(typeface);
        tv_noMessage.setTypeface(typeface);

        loadData();

        dataAdapter2.close();
    }

    /**
     * Registers a persistent listener on "sendCalendar" filtered by receiver == googleID. Each
     * call replaces the previously registered listener.
     */
    private void loadData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setView(R.layout.loading_dialog);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        inboxList = new ArrayList<Inbox>();

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Only "sendCalendar" children whose receiver field exactly equals googleID are returned.
        Query query = database.getReference().child("sendCalendar").orderByChild("receiver").equalTo(googleID);
        // Dropping the previous registration first means a reload never leaves two listeners
        // rebuilding the grid.
        if (inboxQuery != null) {
            inboxQuery.removeEventListener(inboxListener);
        }
        inboxQuery = query;
        inboxListener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The value listener fires on every later change, so clearing first keeps entries
                // from piling up across callbacks.
                inboxList.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    Inbox inbox = child.getValue(Inbox.class);
                    inboxList.add(inbox);
                }
                if (inboxList.size() == 0) {
                    tv_noMessage.setVisibility(View.VISIBLE);
                    // When the result becomes empty after earlier entries, the grid already found
                    // gets an adapter over the empty list, so its old rows disappear. Before any
                    // grid lookup, only the no-message text shows.
                    if (inboxGrid != null) {
                        inboxGrid.setAdapter(new InboxPopupGridAdapterCalendar(mContext, inboxList));
                    }
                } else {
                    tv_noMessage.setVisibility(View.GONE);
                    InboxPopupGridAdapterCalendar adapter = new InboxPopupGridAdapterCalendar(mContext, inboxList);
                    // The grid is found on the first non-empty result, so it stays null until a
                    // message exists.
                    inboxGrid = findViewById(R.id.inbox_grid);
                    inboxGrid.setAdapter(adapter);
                }
                // Dismissed on every callback. Later updates find it already closed, and
                // dismissing again has no effect.
                alertDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed or denied query only closes the dialog. The grid keeps its last
                // content.
                alertDialog.dismiss();
            }
        });
    }

    final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_back) {
                finish();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 re-registers the listener with a fresh list. Result code 2 is checked
        // independently and opens MainActivity.
        if (requestCode == 1) {
            loadData();
        }
        if (resultCode == 2) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops callbacks once the activity is gone. The guard covers the case where nothing was
        // registered.
        if (inboxQuery != null) {
            inboxQuery.removeEventListener(inboxListener);
        }
        super.onDestroy();
    }
}

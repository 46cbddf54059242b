/*
 * Shows the signed-in user's inbox of received planners in a grid, fed by a live Firebase Realtime
 * Database query. onCreate takes the text before '@' in the current user's email as googleID,
 * applies the stored font choice to both labels, and calls loadData. loadData keeps one value
 * listener on the "send" node filtered by receiver. Each data change refills inboxList and binds
 * it to a new InboxPopupGridAdapter, whose rows offer delete and download. inboxQuery and
 * inboxListener together hold the single live registration, which loadData replaces and onDestroy
 * removes.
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

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class InboxPopupActivity extends AppCompatActivity {

    /**
     * Local part of the account email; it is both the receiver value the query matches and, with a
     * fixed domain appended, the header text. It stays null when no user is signed in.
     */
    String googleID;
    /**
     * A new list is made on each loadData call and is passed by reference to the grid adapter, so
     * the clear and refill in onDataChange change the rows the adapter reads.
     */
    public List<Inbox> inboxList = null;
    GridView inboxGrid;
    DataAdapter2 dataAdapter2;
    private FirebaseAuth mAuth = null;
    private FirebaseUser user;
    /**
     * Query and listener are kept as a pair so that this exact registration can be removed later.
     * inboxListener only has meaning while inboxQuery is non-null.
     */
    private Query inboxQuery;
    private ValueEventListener inboxListener;

    Typeface typeface;
    /**
     * Font choice read from AppStorage: 0 is the platform default, 1 to 4 pick bundled font
     * resources, and any other value falls back to the same font as 1.
     */
    int appFontType = 1;

    AppStorage storage;

    TextView tv_googleID, tv_noMessage;

    int count;

    Context mContext;

    /**
     * Pixels in one density-independent pixel, truncated by the int cast; for example, a density
     * of 2.75 gives 2.
     */
    int dip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_popup);

        mContext = this;

        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        tv_googleID = findViewById(R.id.tv_googleID);
        tv_noMessage = findViewById(R.id.tv_noMessage);

        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();

        if(user != null) {
            googleID = user.getEmail();
            int position = googleID.indexOf('@');
            googleID = googleID.substring(0, position);
        }
        tv_googleID.setText(googleID + "@gmail.com");

        dataAdapter2 = new DataAdapter2(this);
        // The send database is prepared and opened here and closed at the end of onCreate, after
        // loadData has only registered its listener.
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

        // loadData returns once the listener is registered. The list and the grid are filled
        // later, in the listener callback.
        loadData();

        dataAdapter2.close();
    }

    /**
     * Shows a non-cancelable loading dialog, then listens for "send" entries whose "receiver"
     * equals googleID. Each call replaces the previous listener and creates a new list.
     */
    private void loadData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setView(R.layout.loading_dialog);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        inboxList = new ArrayList<Inbox>();

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // equalTo on the ordered child keeps only "send" entries whose receiver field exactly
        // equals googleID, which holds the local part without a domain.
        Query query = database.getReference().child("send").orderByChild("receiver").equalTo(googleID);
        // Removing the old registration first keeps at most one listener writing into this
        // activity. Without it, each reload from onActivityResult would add another callback that
        // rebuilds the grid.
        if (inboxQuery != null) {
            inboxQuery.removeEventListener(inboxListener);
        }
        inboxQuery = query;
        inboxListener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The listener fires again on every later change, so the list is cleared before it
                // is refilled. Without the clear, entries would pile up across updates.
                inboxList.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    Inbox inbox = child.getValue(Inbox.class);
                    inboxList.add(inbox);
                }
                // An empty result shows the no-message text and empties any grid already shown.
                // A new grid adapter is set whenever a grid exists or at least one entry exists.
                if (inboxList.size() == 0) {
                    tv_noMessage.setVisibility(View.VISIBLE);
                    if (inboxGrid != null) {
                        inboxGrid.setAdapter(new InboxPopupGridAdapter(mContext, inboxList));
                    }
                } else {
                    tv_noMessage.setVisibility(View.GONE);
                    InboxPopupGridAdapter adapter = new InboxPopupGridAdapter(mContext, inboxList);
                    // The grid is looked up only on the first non-empty result, so inboxGrid stays
                    // null until at least one message has arrived.
                    inboxGrid = findViewById(R.id.inbox_grid);
                    inboxGrid.setAdapter(adapter);
                }
                // Every callback dismisses the dialog. On later updates it is already closed, and
                // dismissing it again has no effect.
                alertDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled query, such as one with permission denied, only closes the dialog.
                // The list and the grid keep what they last showed.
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
        // Request code 1 runs loadData again, which shows the loading dialog and swaps in a fresh
        // list and listener. The result code is checked separately, so result 2 opens MainActivity
        // whatever the request code.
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
        // Removing the listener stops callbacks into the views of a destroyed activity. The null
        // check covers the case where no registration was made.
        if (inboxQuery != null) {
            inboxQuery.removeEventListener(inboxListener);
        }
        super.onDestroy();
    }
}

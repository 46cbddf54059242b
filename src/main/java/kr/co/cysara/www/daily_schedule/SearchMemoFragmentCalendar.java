/*
 * Shows and edits one day's memo inside the search detail popup as a single text area. On view
 * creation it takes its context from the host activity and loads the memo keyed by planner, year,
 * day and sequence 1 from the calendar database, or builds an unsaved one with the stored default
 * colors. It then applies the stored font and the memo's colors. From then on it saves on each
 * text change and sets RESULT_OK on the host, so the host's caller can see that a memo changed.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class SearchMemoFragmentCalendar extends Fragment {
    /**
     * Set in onCreateView; the host must be a SearchDetailPopupActivity or the cast there throws.
     */
    SearchDetailPopupActivity activity;

    private static final String ARG_PLANNERID = "plannerID";
    private static final String ARG_YEAR = "year";
    private static final String ARG_DAY = "day";

    View rootView;
    DataAdapterCalendar dbAdapter;

    int plannerID;
    int year;
    int day;

    int appFontType = 1;
    Typeface typeface;

    PlannerMemoToday plannerMemoToday;
    EditText editText;
    android.widget.LinearLayout linear_title;
    android.widget.LinearLayout linear_setting;

    /**
     * These defaults are replaced in onCreateView by the loaded memo's background (color3) and
     * text (color4) colors.
     */
    int color3=0xffffe463;
    int color4=0xff000000;

    AppStorage storage;
    FirebaseEventLogging eventLogging;

    public static final Fragment newInstance(int day){
        SearchMemoFragmentCalendar f = new SearchMemoFragmentCalendar();
        Bundle bdl = new Bundle(1);
        bdl.putInt(ARG_DAY, day);
        f.setArguments(bdl);
        return f;
    }
    /**
     * Arguments are read before super.onCreate, so getArguments() must be non-null. They must hold
     * plannerID, year and day, as SearchDetailPopupActivity sets them; newInstance stores only the
     * day.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        plannerID = getArguments().getInt(ARG_PLANNERID);
        year = getArguments().getInt(ARG_YEAR);
        day = getArguments().getInt(ARG_DAY);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires this fragment to be hosted by SearchDetailPopupActivity, whose context
        // backs the database and storage helpers created below.
        activity = (SearchDetailPopupActivity) getActivity();
        dbAdapter = new DataAdapterCalendar(activity.mContext);
        storage = new AppStorage(activity.mContext);
        eventLogging = new FirebaseEventLogging(activity);
        eventLogging.setLogging("calendar_memo_page_started", "calendar_memo_page_started","X");
        rootView = inflater.inflate(R.layout.activity_memo_popup_calendar, container, false);
        linear_title = (android.widget.LinearLayout) rootView.findViewById(R.id.linear_title);
        linear_setting = (android.widget.LinearLayout) rootView.findViewById(R.id.linear_setting);
        // The title and settings rows of the memo layout are hidden here, leaving only the text
        // area.
        linear_title.setVisibility(View.GONE);
        linear_setting.setVisibility(View.GONE);
        editText = (EditText) rootView.findViewById(R.id.edit_text1);
        // Font codes 0 to 4 map to the system default or a bundled font; any other stored value
        // falls back to the same font as code 1.
        appFontType = storage.getAppFontType();
        if(appFontType == 0) {
            typeface = Typeface.DEFAULT;
        }else if(appFontType == 1){
            typeface = getResources().getFont(R.font.cookierunregular);
        }else if(appFontType == 2){
            typeface = getResources().getFont(R.font.nanumbarungothic);
        }else if(appFontType == 3){
            typeface = getResources().getFont(R.font.hangeulnuri);
        }else if(appFontType == 4){
            typeface = getResources().getFont(R.font.heiroflightregular);
        }else {
            typeface = getResources().getFont(R.font.cookierunregular);
        }
        editText.setTypeface(typeface);

        // Loading happens before the colors and text are read, and getPlannerMemoToday replaces a
        // missing row with a new memo, so plannerMemoToday is set by the next line.
        getPlannerMemoToday();
        color3=plannerMemoToday.getColor3();
        color4=plannerMemoToday.getColor4();
        editText.setBackgroundColor(color3);
        editText.setTextColor(color4);
        editText.setHintTextColor(color4);
        // The text is set before the watcher is attached below, so filling in the stored memo does
        // not itself trigger a save.
        editText.setText(plannerMemoToday.getMemoText());

        if(plannerMemoToday == null){
            plannerMemoToday = new PlannerMemoToday();
            plannerMemoToday.setPlannerID(plannerID);
            plannerMemoToday.setYear(year);
            plannerMemoToday.setDay(day);
            plannerMemoToday.setSeq(1);
            plannerMemoToday.setColor3(storage.getMemoMemoBgColor());
            plannerMemoToday.setColor4(storage.getMemoMemoTextColor());
        }

        // Save the memo on every edit.
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Each change copies the whole text into the memo and writes it at once, so typing
                // costs one lookup plus one insert or update per keystroke.
                plannerMemoToday.setMemoText(editText.getText().toString());
                modifyPlannerMemoTodayData();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });

        return rootView;
    }


    // Load the memo of the day, or build a new one with default colors.
    private void getPlannerMemoToday(){
        // Sequence 1 is the only slot this fragment reads or writes for a given planner, year and
        // day.
        plannerMemoToday = dbAdapter.getPlannerMemoTodayData(plannerID, year, day, 1);
        if (plannerMemoToday == null){
            plannerMemoToday = new PlannerMemoToday();
            plannerMemoToday.setPlannerID(plannerID);
            plannerMemoToday.setYear(year);
            plannerMemoToday.setDay(day);
            plannerMemoToday.setSeq(1);
            plannerMemoToday.setColor3(storage.getMemoMemoBgColor());
            plannerMemoToday.setColor4(storage.getMemoMemoTextColor());
        }
    }

    /**
     * Re-queries the same key instead of keeping a flag. The first edit of a new memo finds no row
     * and inserts it, and every later edit finds that row and updates it.
     */
    private void modifyPlannerMemoTodayData() {
        // Modify item.
        PlannerMemoToday item2 = dbAdapter.getPlannerMemoTodayData(plannerID, year, day, 1);
        if (item2 == null) {
            // Insert new memo.
            dbAdapter.insertPlannerMemoTodayData(plannerMemoToday);
        } else {
            dbAdapter.updatePlannerMemoTodayData(plannerMemoToday);
        }

        // Inform the calling activity that the memo has been modified.
        activity.setResult(activity.RESULT_OK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MyAdapter","onActivityResult");
        // Only RESULT_OK from a child activity is passed on to the host; any other result code
        // leaves the host's result as it was.
        switch (resultCode){
            case android.app.Activity.RESULT_OK:
                activity.setResult(activity.RESULT_OK);
                break;
            default:
                break;
        }
    }
}

/*
 * Hosts a popup covering most of the screen that shows a planner's week, day and memo views for
 * one date, with one of three containers visible at a time. onCreate sizes the window and reads
 * the planner, year, day and starting mode from the intent extras. It loads the planner and font,
 * then calls calculate_date to work out the week's day-of-year range and the header texts. The
 * same argument bundle goes to three fragments added to their frames. The day fragment reaches
 * back into this activity for mContext and dbAdapterCalendar, and results arriving here are
 * forwarded to the day and week fragments so they can reload.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SearchDetailPopupActivity extends AppCompatActivity {
    Context mContext;
    Planner planner;
    PlannerTimeCalendar plannerTime;
    TextView btn_mode, tv_currentWeek, tv_currentDate, tv_currentDate2;
    LinearLayout linearLayoutWeek, linearLayoutDay, linearLayoutMemo;
    ToggleButton toggle1, toggle2, toggle3;
    ImageView btn_back;

    float density;
    /**
     * 1 shows the weekly frame, 2 the daily frame and 3 the memo frame. It is set from the intent
     * and changed by the toggles and btn_mode.
     */
    int weekDayMemoMode = 1;
    int timeType = 1;
    int plannerID;
    int year;
    int day;

    int dayOfWeek; //금주의 주간번호
    int weekOfYear; //일년중의 주차번호
    int firstDayOfWeek; //금주의 첫날
    /**
     * Days of the year for the seven days of the shown week, with dayOfYear1 the first. Near the
     * ends of a year they can fall below 1 or past the year's length.
     */
    int dayOfYear1, dayOfYear2, dayOfYear3, dayOfYear4, dayOfYear5, dayOfYear6, dayOfYear7;
    int dayOfYear; //일년중의 날자번호
    int dayOrder; //주 시작 요일 순번
    int appFontType = 1;    //글꼴 타입
    Typeface mfont;
    AppStorage storage;

    /**
     * Shared with the day fragment, which calls it through this activity.
     */
    DataAdapterCalendar dbAdapterCalendar;
    Calendar calendar ;
    Typeface typeface;
    FirebaseEventLogging eventLogging; //파이어베이스 로깅

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The day fragment reads mContext to build its own AppStorage.
        mContext = this;

        setContentView(R.layout.activity_search_detail);

        density = getResources().getDisplayMetrics().density;

        //팝업창 가로세로 사이즈 구하기 (화면비율)
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;

        getWindow().setAttributes(layoutParams);

        // AppStorage 객체 생성
        storage = new AppStorage(this);
        dayOrder = storage.getDisplayDayOrder();

        //파이어베이스 로깅
        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("search_detail_page_started", "page_started", "X");

        //get intent data
        Intent intent = getIntent();
        // getExtras() must be non-null, and a missing key reads as 0. A weekDayMemoMode of 0
        // matches none of the mode branches below, so the containers keep their layout visibility.
        timeType = intent.getExtras().getInt("timeType");
        plannerID = intent.getExtras().getInt("plannerID");
        year = intent.getExtras().getInt("year");
        day = intent.getExtras().getInt("day");
        weekDayMemoMode = intent.getExtras().getInt("weekDayMemoMode");

        toggle1 = findViewById(R.id.toggle1);
        toggle2 = findViewById(R.id.toggle2);
        toggle3 = findViewById(R.id.toggle3);

        linearLayoutWeek = findViewById(R.id.linear_weekly);
        linearLayoutDay= findViewById(R.id.linear_daily);
        linearLayoutMemo = findViewById(R.id.linear_memo);

        btn_mode= findViewById(R.id.btn_mode);
        btn_mode.setOnClickListener(myClick);

        btn_back= findViewById(R.id.btn_back);
        btn_back.setOnClickListener(myClick);

        tv_currentDate = findViewById(R.id.tv_currentDate);
        tv_currentWeek = findViewById(R.id.tv_currentWeek);
        tv_currentDate2 = findViewById(R.id.tv_currentDate2);


        dbAdapterCalendar = new DataAdapterCalendar(this);
        dbAdapterCalendar.open();

        //현재 플래너의 데이터
        planner = dbAdapterCalendar.getPlannerData(plannerID);

        // 글꼴 설정 가져오기
        appFontType = storage.getAppFontType();

        // 글꼴 선택
        if(appFontType == 0){
            mfont = Typeface.DEFAULT;
        }else if(appFontType == 1){
            mfont = getResources().getFont(R.font.cookierunregular);
        }else if(appFontType == 2){
            mfont = getResources().getFont(R.font.nanumbarungothic);
        }else if(appFontType == 3){
            mfont = getResources().getFont(R.font.hangeulnuri);
        }else if(appFontType == 4){
            mfont = getResources().getFont(R.font.heiroflightregular);
        }else{
            mfont = getResources().getFont(R.font.cookierunregular); //기본
        }

        btn_mode.setTypeface(mfont);
        tv_currentWeek.setTypeface(mfont);
        tv_currentDate.setTypeface(mfont);
        tv_currentDate2.setTypeface(mfont);


        dbAdapterCalendar.close();
        //----------------------------------- //
        calculate_date();

        //날자 정보를 프레그먼트에 전달하기 위한 번들
        Bundle arg = new Bundle();
        // The day fragment receives this plannerID, so it falls back to the marked planner only
        // when the intent carried 0. fromDayOfYear and toDayOfYear pass the week range computed
        // above, which may lie outside the year's day numbers.
        arg.putInt("plannerID", plannerID);
        arg.putInt("year", year);
        arg.putInt("day", day);
        arg.putInt("fromDayOfYear", dayOfYear1);
        arg.putInt("toDayOfYear", dayOfYear7);


        //주간 데일리 보기 설정
        SearchDayFragmentCalendar dayFragment = new SearchDayFragmentCalendar();
        dayFragment.setArguments(arg);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_day_frame, dayFragment).commit();

        SearchWeekFragmentCalendar weekFragment = new SearchWeekFragmentCalendar();
        weekFragment.setArguments(arg);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_week_frame, weekFragment).commit();

        SearchMemoFragmentCalendar memoFragment = new SearchMemoFragmentCalendar();
        memoFragment.setArguments(arg);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_memo_frame, memoFragment).commit();

        // Checks exactly one toggle to match the starting mode; a mode outside 1 to 3 changes
        // nothing.
        if (weekDayMemoMode == 1){
            toggle1.setChecked(true);
            toggle2.setChecked(false);
            toggle3.setChecked(false);
            linearLayoutWeek.setVisibility(View.VISIBLE);
            linearLayoutDay.setVisibility(View.GONE);
            linearLayoutMemo.setVisibility(View.GONE);

        }else if(weekDayMemoMode == 2){
            toggle1.setChecked(false);
            toggle2.setChecked(true);
            toggle3.setChecked(false);
            linearLayoutWeek.setVisibility(View.GONE);
            linearLayoutDay.setVisibility(View.VISIBLE);
            linearLayoutMemo.setVisibility(View.GONE);

        }else if(weekDayMemoMode == 3){
            toggle1.setChecked(false);
            toggle2.setChecked(false);
            toggle3.setChecked(true);
            linearLayoutWeek.setVisibility(View.GONE);
            linearLayoutDay.setVisibility(View.GONE);
            linearLayoutMemo.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Makes the three toggles act as a single choice. Only a toggle turning on changes anything;
     * unchecking the active toggle leaves the mode and the visible frame as they were.
     */
    public void onToggleClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();

        switch(view.getId()) {
            case R.id.toggle1:
                if (on) {
                    toggle1.setChecked(true);
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    weekDayMemoMode = 1;
                    linearLayoutWeek.setVisibility(View.VISIBLE);
                    linearLayoutDay.setVisibility(View.GONE);
                    linearLayoutMemo.setVisibility(View.GONE);
                }
                break;

            case R.id.toggle2:
                if (on) {
                    toggle1.setChecked(false);
                    toggle2.setChecked(true);
                    toggle3.setChecked(false);
                    weekDayMemoMode = 2;
                    linearLayoutWeek.setVisibility(View.GONE);
                    linearLayoutDay.setVisibility(View.VISIBLE);
                    linearLayoutMemo.setVisibility(View.GONE);
                }
                break;

            case R.id.toggle3:
                if (on) {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle3.setChecked(true);
                    weekDayMemoMode = 3;
                    linearLayoutWeek.setVisibility(View.GONE);
                    linearLayoutDay.setVisibility(View.GONE);
                    linearLayoutMemo.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    View.OnClickListener myClick = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            int id = v.getId();

            switch (id){

                // Flips between weekly and daily only: mode 1 goes to 2, and 2 or 3 goes to 1. It
                // changes just the week and day containers and the button text, and leaves the
                // toggles and the memo container as they are.
                case R.id.btn_mode:
                    if(weekDayMemoMode == 1 ){
                        weekDayMemoMode = 2;
                        btn_mode.setText("Daily \u2194 Weekly");
                        linearLayoutWeek.setVisibility(View.GONE);
                        linearLayoutDay.setVisibility(View.VISIBLE);
                    }else{
                        weekDayMemoMode = 1;
                        btn_mode.setText("Weekly \u2194 Daily");
                        linearLayoutWeek.setVisibility(View.VISIBLE);
                        linearLayoutDay.setVisibility(View.GONE);
                    }
                    break;

                case R.id.btn_back:
                    finish();
                    break;

            }
        }
    };


    /**
     * Sets the calendar to the given year and day of year, keeping the current time of day, then
     * derives the week's first day. With dayOrder 1, weeks start on Monday: a Sunday (dayOfWeek 1)
     * steps back 6 days and counts in the previous week, so Sunday day 100 gives 94, while other
     * days use dayOfYear - dayOfWeek + 2, so a Wednesday (4) on day 100 gives 98. Otherwise weeks
     * start on Sunday, and a Wednesday on day 100 gives 97.
     */
    private void calculate_date(){
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); //요일 (1: 일요일, 2:월요일 ....)
        dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

        //주간 시작요일 (일요일이면 5 일자 빠진다)
        if(dayOrder == 1){
            if(dayOfWeek == 1){
                firstDayOfWeek = dayOfYear - dayOfWeek -5; //첫날의 일자, 주간 시작요일이 월요일일때
                weekOfYear--;
            }
            else{
                firstDayOfWeek = dayOfYear - dayOfWeek + 2;
            }
        }
        else {
            firstDayOfWeek = dayOfYear - dayOfWeek + 1; //첫날의 일자, 주간 시작요일이 일요일일때
        }

        // No clamping is applied: Wednesday 1 January with a Sunday start gives dayOfYear1 = 1 - 4
        // + 1 = -2.
        dayOfYear1 = firstDayOfWeek;
        dayOfYear2 = firstDayOfWeek +1;
        dayOfYear3 = firstDayOfWeek +2;
        dayOfYear4 = firstDayOfWeek +3;
        dayOfYear5 = firstDayOfWeek +4;
        dayOfYear6 = firstDayOfWeek +5;
        dayOfYear7 = firstDayOfWeek +6;
        //---------------------------------------------------------//
        // 현재일자 text 값 설정

        Date date = calendar.getTime() ;
        DateFormat format;

        // FULL style in the device locale, used for both the single date and the week range.
        format = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());

        String currentDate = format.format(date) ;
        tv_currentDate.setText(currentDate);
        tv_currentDate2.setText(currentDate);

        //---------------------------------------------------------//
        // 현재주일 text 값 설정
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear1);
        date = calendar.getTime() ;
        String fromDate = format.format(date) ;

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear7);
        date = calendar.getTime() ;
        String toDate = format.format(date) ;

        tv_currentWeek.setText(fromDate + " ~ " + toDate);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //결과값 받고 UI 갱신

        Fragment f = getSupportFragmentManager().findFragmentById(R.id.layout_day_frame);
        if (f != null)
            f.onActivityResult(requestCode, resultCode, data);

        Fragment f2 = getSupportFragmentManager().findFragmentById(R.id.layout_week_frame);
        if (f2 != null)
            f2.onActivityResult(requestCode, resultCode, data);
    }

}

/*
 * Supplies the pages of a tabbed schedule pager, building each page from settings read out of
 * AppStorage every time getItem is called. When the app mode setting is 1, position 0 yields a
 * TabWeekFragment and each later position yields a TabDayFragment for one enabled weekday number
 * from 1 to 7. In any other mode, pages are derived from the constructor's year, dayOfYear and
 * dayOfWeek: position 1 yields a TabWeekFragmentCalendar for the week range, and every other
 * position yields a TabDayFragmentCalendar for one day of the year. Because getItemPosition
 * returns POSITION_NONE, notifyDataSetChanged rebuilds every page, so changed settings take
 * effect.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {

    Context context;
    int mNumOfTabs;
    /**
     * Fixed at construction; in calendar mode every day-of-year value and the week range are
     * computed from these three.
     */
    int year, dayOfYear, dayOfWeek;
    int dayOrder;
    int day;
    /**
     * Per-weekday flags read from storage in mode 1; a weekday gets a tab only when its flag
     * equals exactly 1.
     */
    int  day1OnOff, day2OnOff, day3OnOff, day4OnOff, day5OnOff, day6OnOff, day7OnOff;
    int tabCount;
    int appModeType;
    private AppStorage storage;


    /**
     * numOfTabs becomes getCount, so it must not exceed the list built in getItem for the active
     * mode (1 plus enabled days in mode 1, 10 otherwise), or list.get throws
     * IndexOutOfBoundsException.
     */
    public PagerAdapter(FragmentManager fm, Context context, int numOfTabs, int year, int dayOfYear,  int dayOfWeek) {
        super(fm);
        this.context = context;
        this.mNumOfTabs = numOfTabs;
        this.year = year;
        this.dayOfYear = dayOfYear;
        this.dayOfWeek = dayOfWeek;

    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        int fromDayOfYear=0, toDayOfYear=0;
        // Storage is reopened on every call so each rebuilt page sees the current mode, day order
        // and weekday flags.
        storage = new AppStorage(context);
        List list = new ArrayList();
        appModeType = storage.getAppModeType();
        dayOrder = storage.getDisplayDayOrder();

        if (appModeType == 1) {

            day1OnOff = storage.getDay1OnOff();
            day2OnOff = storage.getDay2OnOff();
            day3OnOff = storage.getDay3OnOff();
            day4OnOff = storage.getDay4OnOff();
            day5OnOff = storage.getDay5OnOff();
            day6OnOff = storage.getDay6OnOff();
            day7OnOff = storage.getDay7OnOff();
            tabCount =  day1OnOff + day2OnOff + day3OnOff + day4OnOff + day5OnOff + day6OnOff + day7OnOff; //탭수

            // Day order 1 lists weekdays 1 to 7 ascending; any other value moves 7 to the front,
            // e.g. flags on for 1, 3 and 7 give [8, 1, 3, 7] here or [8, 7, 1, 3] below.
            if (dayOrder == 1) {
                // 8 sits at index 0, which is why position 0 becomes the week page and the day
                // tabs start at position 1.
                list.add(8);
                if(day1OnOff == 1) list.add(1);
                if(day2OnOff == 1) list.add(2);
                if(day3OnOff == 1) list.add(3);
                if(day4OnOff == 1) list.add(4);
                if(day5OnOff == 1) list.add(5);
                if(day6OnOff == 1) list.add(6);
                if(day7OnOff == 1) list.add(7);
                day = (int)list.get(position);
            } else {
                list.add(8);
                if(day7OnOff == 1) list.add(7);
                if(day1OnOff == 1) list.add(1);
                if(day2OnOff == 1) list.add(2);
                if(day3OnOff == 1) list.add(3);
                if(day4OnOff == 1) list.add(4);
                if(day5OnOff == 1) list.add(5);
                if(day6OnOff == 1) list.add(6);
                day = (int)list.get(position);
            };
            // Only the day number is passed in this mode; the year and range keys are not set.
            Bundle bundle = new Bundle();
            bundle.putInt("day", day);

            if (position == 0) {
                TabWeekFragment fragment = new TabWeekFragment();
                fragment.setArguments(bundle);
                return fragment;

            } else  {
                TabDayFragment fragment = new TabDayFragment();
                fragment.setArguments(bundle);
                return fragment;
           }


        } else { //app mode가 1이 아닌 경우
            if (dayOrder == 1) {
                    //월 ~ 일 순서
                if (dayOfWeek == 1) { //일요일 일 경우
                    // In Monday-first order a Sunday closes its week. Example: dayOfYear 100,
                    // dayOfWeek 1 gives [93, 8, 94, ..., 101], so positions 2 to 8 hold days 94 to
                    // 100, position 0 the day before and position 9 the day after.
                    list.add((dayOfYear - dayOfWeek - 6));
                    list.add(8);
                    list.add((dayOfYear - dayOfWeek - 5));
                    list.add((dayOfYear - dayOfWeek - 4));
                    list.add((dayOfYear - dayOfWeek - 3));
                    list.add((dayOfYear - dayOfWeek - 2));
                    list.add((dayOfYear - dayOfWeek - 1));
                    list.add((dayOfYear - dayOfWeek + 0));
                    list.add((dayOfYear - dayOfWeek + 1));
                    list.add((dayOfYear - dayOfWeek + 2));
                    day = (int) list.get(position);

                    // The range covers only positions 2 to 8, not the neighbouring days at 0 and
                    // 9; for dayOfYear 100 this is 94 to 100.
                    fromDayOfYear = dayOfYear - dayOfWeek - 5;
                    toDayOfYear = dayOfYear - dayOfWeek + 1;

                } else {
                    // Monday falls at dayOfYear - dayOfWeek + 2. Example: dayOfYear 100, dayOfWeek
                    // 4 gives [97, 8, 98, ..., 105] with the week from 98 to 104.
                    list.add((dayOfYear - dayOfWeek +1));
                    list.add(8);
                    list.add((dayOfYear - dayOfWeek + 2));
                    list.add((dayOfYear - dayOfWeek + 3));
                    list.add((dayOfYear - dayOfWeek + 4));
                    list.add((dayOfYear - dayOfWeek + 5));
                    list.add((dayOfYear - dayOfWeek + 6));
                    list.add((dayOfYear - dayOfWeek + 7));
                    list.add((dayOfYear - dayOfWeek + 8));
                    list.add((dayOfYear - dayOfWeek + 9));
                    day = (int) list.get(position);

                    fromDayOfYear = dayOfYear - dayOfWeek + 2;
                    toDayOfYear = dayOfYear - dayOfWeek + 8;

                }


            } else {
                    //일 ~ 토 순서

                    list.add(dayOfYear - dayOfWeek);
                    // Sunday-first order puts the week at base + 1 to base + 7, where base is
                    // dayOfYear - dayOfWeek. Example: dayOfYear 100, dayOfWeek 4 gives [96, 8, 97,
                    // ..., 104] and a range of 97 to 103.
                    list.add(8);
                    list.add((dayOfYear - dayOfWeek + 1));
                    list.add((dayOfYear - dayOfWeek + 2));
                    list.add((dayOfYear - dayOfWeek + 3));
                    list.add((dayOfYear - dayOfWeek + 4));
                    list.add((dayOfYear - dayOfWeek + 5));
                    list.add((dayOfYear - dayOfWeek + 6));
                    list.add((dayOfYear - dayOfWeek + 7));
                    list.add((dayOfYear - dayOfWeek + 8));
                    day = (int) list.get(position);

                    // These are plain offsets with no wrap into the adjacent year, so near the
                    // start or end of a year they can be zero, negative or past the year's last
                    // day.
                    fromDayOfYear = dayOfYear - dayOfWeek + 1;
                    toDayOfYear = dayOfYear - dayOfWeek + 7;

            }
        }



        tabCount = 9;
        // The calendar pages receive the year, the day (8 on the week page) and the inclusive
        // fromDayOfYear to toDayOfYear range.
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("day", day);
        bundle.putInt("fromDayOfYear", fromDayOfYear);
        bundle.putInt("toDayOfYear", toDayOfYear);


        // Every calendar list has 8 at index 1, so position 1 is the week page and positions 0 and
        // 9 show the neighbouring days as day pages.
        if (position == 1){

            TabWeekFragmentCalendar fragment = new TabWeekFragmentCalendar();
            fragment.setArguments(bundle);
            return fragment;

        }  else  {

            TabDayFragmentCalendar fragment = new TabDayFragmentCalendar();
            fragment.setArguments(bundle);
            return fragment;

        }


    }


    @Override
    public int getCount() {

        return mNumOfTabs;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE reports every existing page as gone, so after notifyDataSetChanged the
        // pager destroys them and calls getItem again for each position.
        return POSITION_NONE;
    }
}

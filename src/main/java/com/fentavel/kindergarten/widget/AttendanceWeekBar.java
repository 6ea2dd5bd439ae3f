/*
 * Header row of weekday labels for the attendance calendar. It is inflated from a layout whose
 * children must all be TextViews. It relabels them when the week start changes and marks the label
 * of the selected date's weekday as selected.
 */
package com.fentavel.kindergarten.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.fentavel.kindergarten.R;

public class AttendanceWeekBar extends WeekBar {
    /**
     * Column whose label was marked selected last. It starts at 0, so the first selection clears
     * child 0.
     */
    private int mPreSelectedIndex;

    public AttendanceWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.calendarview_white_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * weekStart 1 uses the array in order. weekStart 2 shifts by one, so index 0 gives entry 1 and
     * index 6 wraps to entry 0. Any other value shifts the other way, so index 0 gives entry 6 and
     * index 3 gives entry 2. The array needs at least seven entries.
     */
    private String getWeekString(int index, int weekStart) {
        String[] mWeekStrings = getContext().getResources().getStringArray(R.array.week_string_array);
        if (weekStart == 1) {
            return mWeekStrings[index];
        } else if (weekStart == 2) {
            if (index == 6) {
                return mWeekStrings[0];
            } else {
                return mWeekStrings[index + 1];
            }
        } else {
            if (index == 0) {
                return mWeekStrings[6];
            } else {
                return mWeekStrings[index - 1];
            }
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // The previous label is cleared before the new one is set, so exactly one label stays
        // selected even when the column is unchanged.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int currentSelectedIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(currentSelectedIndex).setSelected(true);
        mPreSelectedIndex = currentSelectedIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }
}

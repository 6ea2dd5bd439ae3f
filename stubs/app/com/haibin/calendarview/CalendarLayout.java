// Stand-in for haibin calendarview's CalendarLayout: a vertical container; default_status="shrink" shows its CalendarView as a week row.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private final boolean shrink;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shrink = "shrink".equals(CalendarView.attr(attrs, "default_status"));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Shrink is fixed here; the library's CalendarLayout also expands and shrinks the
            // calendar when the user drags vertically.
            if (shrink && getChildAt(i) instanceof CalendarView) ((CalendarView) getChildAt(i)).setWeekMode(true);
        }
    }
}

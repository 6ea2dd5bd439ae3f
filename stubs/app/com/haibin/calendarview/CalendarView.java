// Stand-in for haibin calendarview's CalendarView: a week bar over a month grid (or a week row), paging, selection, schemes and listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Layout attributes (read by name): month_view, week_view, week_bar_view (class names of custom
 * views), calendar_show_mode ("only_week_view" shows one week), and the colours
 * selected_theme_color, selected_text_color, current_day_text_color, current_month_text_color,
 * other_month_text_color, scheme_text_color.
 */
public class CalendarView extends LinearLayout {

    /** Selection: onCalendarOutOfRange for a day out of range, onCalendarSelect for a selected day. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Interception: onCalendarIntercept true blocks the tapped day, which then goes to
     * onCalendarInterceptClick.
     */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Month change: year and month (1 to 12) now shown. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Year change. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** Week change: the seven days of the week now shown. */
    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /**
     * The week always starts on Sunday here; the library lets the layout or code choose Sunday,
     * Monday or Saturday.
     */
    private static final int WEEK_START = 1;

    private final WeekBar weekBar;
    private final MonthView monthView;
    private final WeekView weekView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    final int itemHeight;
    private boolean weekMode;
    private int showYear;
    private int showMonth;
    Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnWeekChangeListener weekListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemHeight = (int) (50 * getResources().getDisplayMetrics().density);
        weekMode = "only_week_view".equals(attr(attrs, "calendar_show_mode"));
        WeekBar bar = create(attr(attrs, "week_bar_view"), WeekBar.class);
        if (bar == null) {
            bar = new WeekBar(context);
            bar.addDefaultLabels();
        }
        weekBar = bar;
        MonthView month = create(attr(attrs, "month_view"), MonthView.class);
        monthView = month != null ? month : new MonthView(context);
        WeekView week = create(attr(attrs, "week_view"), WeekView.class);
        weekView = week != null ? week : new WeekView(context);
        for (BaseView v : new BaseView[]{monthView, weekView}) {
            v.host = this;
            setColor(v.mSelectedPaint, attrs, "selected_theme_color");
            setColor(v.mSelectTextPaint, attrs, "selected_text_color");
            setColor(v.mCurDayTextPaint, attrs, "current_day_text_color");
            setColor(v.mCurMonthTextPaint, attrs, "current_month_text_color");
            setColor(v.mOtherMonthTextPaint, attrs, "other_month_text_color");
            setColor(v.mSchemeTextPaint, attrs, "scheme_text_color");
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(WEEK_START);
        selected = today();
        showYear = selected.getYear();
        showMonth = selected.getMonth();
        refresh();
        weekBar.onDateSelected(selected, WEEK_START, false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.weekListener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Marks the days whose key (Calendar.toString()) is in the map with that entry's scheme. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        refresh();
    }

    /** Clears all schemes. */
    public void clearSchemeDate() {
        setSchemeDate(null);
    }

    /** Next page: the next week in week mode, else the next month. */
    public void scrollToNext(boolean smooth) {
        // The smooth flag is ignored and pages change at once; there is no swiping between pages,
        // which the library offers through its pager.
        page(1);
    }

    /** Previous page. */
    public void scrollToPre(boolean smooth) {
        page(-1);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    /** Back to today, selected. */
    public void scrollToCurrent() {
        select(today(), false);
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        refresh();
    }

    private void page(int step) {
        if (weekMode) {
            select(addDays(selected, 7 * step), false);
            return;
        }
        int index = showYear * 12 + showMonth - 1 + step;
        int year = index / 12, month = index % 12 + 1;
        Calendar today = today();
        select(today.getYear() == year && today.getMonth() == month ? today : day(year, month, 1), false);
    }

    /**
     * Every day counts as in range, so onCalendarOutOfRange is never called here, unlike the
     * library, which calls it for days outside its minimum and maximum dates.
     */
    void onDayClick(Calendar day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        select(day, true);
    }

    private void select(Calendar day, boolean isClick) {
        Calendar old = selected;
        String oldWeek = addDays(old, -firstOffset(old)).toString();
        selected = day;
        showYear = day.getYear();
        showMonth = day.getMonth();
        refresh();
        if (yearListener != null && old.getYear() != day.getYear()) yearListener.onYearChange(day.getYear());
        if (monthListener != null && (old.getYear() != day.getYear() || old.getMonth() != day.getMonth())) {
            monthListener.onMonthChange(day.getYear(), day.getMonth());
        }
        if (weekListener != null && !oldWeek.equals(addDays(day, -firstOffset(day)).toString())) {
            weekListener.onWeekChange(new ArrayList<>(weekView.days));
        }
        weekBar.onDateSelected(day, WEEK_START, isClick);
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    /** Rebuilds the shown days, with today, month and scheme flags, and redraws. */
    private void refresh() {
        Calendar first = day(showYear, showMonth, 1);
        int offset = firstOffset(first);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        int count = offset + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Only as many rows as the month needs are built, 4 to 6, e.g. 35 cells when offset 3 plus
        // 31 days gives 34; the library's default month mode always shows six rows.
        monthView.days = range(addDays(first, -offset), (count + 6) / 7 * 7);
        weekView.days = range(addDays(selected, -firstOffset(selected)), 7);
        monthView.setVisibility(weekMode ? View.GONE : View.VISIBLE);
        weekView.setVisibility(weekMode ? View.VISIBLE : View.GONE);
        monthView.requestLayout();
        monthView.invalidate();
        weekView.requestLayout();
        weekView.invalidate();
    }

    private List<Calendar> range(Calendar start, int count) {
        List<Calendar> list = new ArrayList<>();
        Calendar today = today();
        for (int k = 0; k < count; k++) {
            Calendar d = addDays(start, k);
            d.currentMonth = d.getYear() == showYear && d.getMonth() == showMonth;
            d.currentDay = d.equals(today);
            Calendar scheme = schemes.get(d.toString());
            if (scheme != null) {
                d.setScheme(scheme.getScheme());
                d.setSchemeColor(scheme.getSchemeColor());
            }
            list.add(d);
        }
        return list;
    }

    /** Cells before the day in its week row. */
    private static int firstOffset(Calendar day) {
        return (day.week - firstDow(WEEK_START) + 7) % 7;
    }

    /** weekStart 1 Sunday, 2 Monday, 7 Saturday, as 0-based days from Sunday. */
    static int firstDow(int weekStart) {
        return weekStart == 2 ? 1 : weekStart == 7 ? 6 : 0;
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar addDays(Calendar from, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(from.getYear(), from.getMonth() - 1, from.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        Calendar d = new Calendar();
        d.setYear(year);
        d.setMonth(month);
        d.setDay(dayOfMonth);
        d.week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        return d;
    }

    /** An attribute's raw value by its local name, or null. */
    static String attr(AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int k = 0; k < attrs.getAttributeCount(); k++) {
            if (name.equals(attrs.getAttributeName(k))) return attrs.getAttributeValue(k);
        }
        return null;
    }

    private void setColor(Paint paint, AttributeSet attrs, String name) {
        String value = attr(attrs, name);
        if (value == null) return;
        if (value.startsWith("@")) {
            paint.setColor(ContextCompat.getColor(getContext(), Integer.parseInt(value.substring(1))));
        } else {
            paint.setColor(Color.parseColor(value));
        }
    }

    private <T extends View> T create(String className, Class<T> type) {
        if (className == null) return null;
        if (className.startsWith(".")) className = getContext().getPackageName() + className;
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }
}

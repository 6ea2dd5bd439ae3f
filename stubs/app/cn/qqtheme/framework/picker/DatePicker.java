// Stand-in for AndroidPicker's date picker (cn.qqtheme.framework.picker.DatePicker): a date dialog within a range, answering year, month (1-12) and day.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int[] max;
    private int[] min;
    private int[] selected;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    /** Latest date that can be picked. */
    public void setRangeEnd(int year, int month, int day) {
        max = new int[]{year, month, day};
    }

    /** Earliest date that can be picked. */
    public void setRangeStart(int year, int month, int day) {
        min = new int[]{year, month, day};
    }

    /** Date shown when the dialog opens. */
    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        int[] s = selected != null ? selected
                : new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
        // Opens the platform DatePickerDialog rather than the library's wheel popup, and reports
        // the date as soon as the dialog sets it.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month0, day) -> {
            if (listener != null) {
                listener.onDatePicked(String.valueOf(year), String.valueOf(month0 + 1), String.valueOf(day));
            }
        }, s[0], s[1] - 1, s[2]);
        if (min != null) dialog.getDatePicker().setMinDate(millis(min, 0, 0, 0));
        if (max != null) dialog.getDatePicker().setMaxDate(millis(max, 23, 59, 59));
        dialog.show();
    }

    private static long millis(int[] date, int h, int m, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(date[0], date[1] - 1, date[2], h, m, s);
        return c.getTimeInMillis();
    }
}

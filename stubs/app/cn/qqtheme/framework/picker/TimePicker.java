// Stand-in for AndroidPicker's time picker (cn.qqtheme.framework.picker.TimePicker): a time dialog answering hour and minute as two digits ("09", "05").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Calendar;

public class TimePicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private final Activity activity;
    private boolean is24Hour;
    private boolean canceledOnTouchOutside;
    private boolean cancelable = true;
    private int padding;
    private OnTimePickListener listener;

    public TimePicker(Activity activity) {
        this.activity = activity;
    }

    /** true shows a 24-hour clock. */
    public void a(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    public void b(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void c(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Padding around the picker, in px. */
    public void a(int padding) {
        this.padding = padding;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // A platform TimePicker inside an AlertDialog takes the place of the library's wheel
        // popup, and it always opens on the current time.
        android.widget.TimePicker picker = new android.widget.TimePicker(activity);
        picker.setIs24HourView(is24Hour);
        picker.setPadding(padding, padding, padding, padding);
        Calendar now = Calendar.getInstance();
        picker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(now.get(Calendar.MINUTE));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onTimePicked(String.format("%02d", picker.getCurrentHour()), String.format("%02d", picker.getCurrentMinute()));
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}

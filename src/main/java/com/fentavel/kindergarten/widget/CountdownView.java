/*
 * The timer field doubles as the running flag. start creates a timer only when the field is null,
 * and stop, reached when the timer finishes or the view is detached, cancels it, clears it and
 * restores the text saved at start.
 */
package com.fentavel.kindergarten.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text that counts the 60 seconds before a code may be sent again. While it runs it shows the
 * seconds left ("59s", or "59" without the unit) and takes no clicks; then its text comes back.
 */
public class CountdownView extends AppCompatTextView {
    private static final long SECONDS = 60;

    private boolean showTimeUnit = true;
    private CountDownTimer timer;
    private CharSequence idleText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowTimeUnit(boolean showTimeUnit) {
        this.showTimeUnit = showTimeUnit;
    }

    public boolean isRunning() {
        return timer != null;
    }

    public void start() {
        // A second start while running is ignored, so the saved text is never overwritten by a
        // countdown value.
        if (timer != null) return;
        idleText = getText();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 60000 ms left gives 60, 59001 gives 60, and 58500
                // gives 59.
                long left = (millisUntilFinished + 999) / 1000;
                setText(showTimeUnit ? left + "s" : String.valueOf(left));
            }

            @Override
            public void onFinish() {
                // Finishing goes through stop too, so the end of the countdown and a detach
                // restore the view in the same way.
                stop();
            }
        }.start();
    }

    private void stop() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        setEnabled(true);
        setText(idleText);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops later ticks from calling setText on a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}

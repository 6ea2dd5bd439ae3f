/*
 * A non-cancelable loading dialog with a spinning wheel and an optional message, able to hold off
 * closing until it has been shown for minShowTime milliseconds. show records the start time, and
 * dismiss compares the elapsed time with minShowTime, passing the remainder to dismissListener
 * instead of closing. dismissNow skips that check.
 */
package com.dratelor.ivbaby.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dratelor.ivbaby.R;

// 扩展Dialog，使显示满足最小显示时间，避免Dialog闪烁
public class LoadingDialog extends Dialog {

    /**
     * 用于延时关闭的 handler
     */
    private DismissTimerHandler dismissListener;

    /**
     * 最小展示时间 ,默认为0
     */
    private long minShowTime = 0;

    private long showStartTime;

    private TextView messageText;

    private ProgressWheel progressWheel;

    public LoadingDialog(Context context) {
        this(context,null);
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.dialog_loading);
        setContentView(R.layout.dlg_loading);
        setCancelable(false);
        messageText = findViewById(R.id.dlg_loading_text);
        progressWheel = findViewById(R.id.dlg_loading_progress);
        // A null or empty message hides the text view, leaving only the wheel.
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        } else {
            messageText.setVisibility(View.GONE);
        }
        progressWheel.spin();
    }

    public void dismissNow() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // dismiss 时延时到最小展示时间时长
        if (minShowTime > 0) {
            // With minShowTime 500 and the dialog shown 200 ms ago, diff is 200 and a 300 ms delay
            // is requested; at the default of 0 the dialog closes at once.
            long diff = System.currentTimeMillis() - showStartTime;
            if (diff < minShowTime) {
                dismissListener.onDelayDismiss(minShowTime - diff);
                return;
            }
        }
        dismissNow();
    }

    @Override
    public void show() {
        // The time is taken after super.show, so the minimum counts from when the dialog is shown.
        super.show();
        // show 时记录下启动时间
        showStartTime = System.currentTimeMillis();

        if (dismissListener != null) {
            dismissListener.onShown();
        }
    }

    private static class DismissTimerHandler extends Handler {
        void onDelayDismiss(long delay) {
            throw null;
        }

        void onShown() {
            throw null;
        }
    }

}

/*
 * Chains three delayed main-thread messages, each starting one dot's animation, so the dots start
 * one after another.
 */
package com.dratelor.ivbaby.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Starts the three loading dots one after another while the LoadingView is loading. */
class LoadingHandler extends Handler {

    private static final long DOT_DELAY_MS = 300;

    final LoadingView view;

    LoadingHandler(LoadingView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each step checks loading. Hiding the view therefore stops the chain at the next message,
        // even one that is already queued.
        if (!view.loading) {
            return;
        }
        switch (msg.what) {
            case 0:
                view.animImg1.startAnimation(view.anim1);
                // Message 0 starts dot 1 and queues 1, message 1 starts dot 2 and queues 2, and
                // message 2 ends the chain. The dots start at 0, 300 and 600 ms after message 0 is
                // handled.
                sendEmptyMessageDelayed(1, DOT_DELAY_MS);
                break;
            case 1:
                view.animImg2.startAnimation(view.anim2);
                sendEmptyMessageDelayed(2, DOT_DELAY_MS);
                break;
            case 2:
                view.animImg3.startAnimation(view.anim3);
                break;
            default:
                break;
        }
    }
}

/*
 * Holds IvPlayView's play states. Connecting shows the loader and playing hides it. Stopped and
 * timeout both show the failed overlay, with different texts and listener calls. Each change runs
 * in message order on the main looper.
 */
package com.dratelor.ivbaby.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the play state changes of IvPlayView on the main thread. The surface callbacks arrive on
 * its polling thread and are posted here as messages.
 */
class PlayHandler extends Handler {

    /**
     * These codes double as the values stored in view.videoState.
     */
    static final int MSG_CONNECTING = 1803;
    static final int MSG_PLAYING = 1805;
    static final int MSG_STOPPED = 1806;
    static final int MSG_TIMEOUT = 3001;

    final IvPlayView view;

    PlayHandler(IvPlayView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONNECTING:
                // A play is connecting, or frames stopped coming: the loader shows until one does.
                view.videoState = MSG_CONNECTING;
                // A null text is shown as empty, so showLoading never receives null.
                view.loadingView.showLoading(view.loadingText == null ? "" : view.loadingText);
                break;
            case MSG_PLAYING:
                // Any frame cancels the pending timeout, even when the view is already playing.
                removeMessages(MSG_TIMEOUT);
                // onVideoStart fires once per entry into the playing state, not once per frame.
                if (view.videoState != MSG_PLAYING) {
                    view.videoState = MSG_PLAYING;
                    view.loadingView.hideLoading();
                    if (view.playListener != null) {
                        view.playListener.onVideoStart();
                    }
                }
                break;
            case MSG_STOPPED:
                // Removing the timeout keeps a later MSG_TIMEOUT from replacing this overlay and
                // calling onVideoError after onVideoStop.
                removeMessages(MSG_TIMEOUT);
                view.videoState = MSG_STOPPED;
                view.loadingView.showFailed(view.disconnectedText == null ? "" : view.disconnectedText);
                if (view.playListener != null) {
                    view.playListener.onVideoStop();
                }
                break;
            case MSG_TIMEOUT:
                // No frame within the timeout (MSG_PLAYING removes it): stop polling and offer a
                // retry.
                view.videoState = MSG_STOPPED;
                view.surfaceView.reset();
                // outTimeText tells a timeout apart from a lost connection (disconnectedText), and
                // the listener gets onVideoError rather than onVideoStop.
                view.loadingView.showFailed(view.outTimeText == null ? "" : view.outTimeText);
                if (view.playListener != null) {
                    view.playListener.onVideoError();
                }
                break;
            default:
                break;
        }
    }
}

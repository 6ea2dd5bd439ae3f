/*
 * Turns the surface's connect callback into a connecting state, posted to the view's main-thread
 * handler.
 */
package com.dratelor.ivbaby.view;

import com.dratelor.ivbaby.video.GLFrameSurface;

/**
 * Polled connect result (0 = connected). It comes first in every play, so it moves the view to
 * connecting; failure to connect is left to the play timeout.
 */
class ConnectResultListener implements GLFrameSurface.ConnectResultListener {

    final IvPlayView view;

    ConnectResultListener(IvPlayView view) {
        this.view = view;
    }

    @Override
    public void onConnectResult(int result) {
        // The result value is not read, so any callback posts MSG_CONNECTING. The check skips a
        // repeat post while the view is already connecting.
        if (view.videoState != PlayHandler.MSG_CONNECTING) {
            view.handler.sendEmptyMessage(PlayHandler.MSG_CONNECTING);
        }
    }
}

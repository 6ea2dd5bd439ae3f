/*
 * Maps the surface's media statuses to play-state messages posted to the view's handler.
 */
package com.dratelor.ivbaby.view;

import com.dratelor.ivbaby.video.GLFrameSurface;

/**
 * Media status from the surface: 1002 (frames missing for a while) shows the loader again, 1001
 * (no frames for about 9 s, the surface has reset) shows the disconnected text. Frames (1003)
 * are handled by PlayCallbackAdapter; other, native statuses are ignored.
 */
class MediaDataListener implements GLFrameSurface.MediaDataListener {

    final IvPlayView view;

    MediaDataListener(IvPlayView view) {
        this.view = view;
    }

    @Override
    public void onMediaStatus(int status) {
        // 1002 is acted on only while playing, so it never replaces the failed overlay with the
        // loader.
        if (status == 1002 && view.videoState == PlayHandler.MSG_PLAYING) {
            view.handler.sendEmptyMessage(PlayHandler.MSG_CONNECTING);
        } else if (status == 1001) {
            // 1001 is acted on in any state and shows the disconnected text through MSG_STOPPED.
            view.handler.sendEmptyMessage(PlayHandler.MSG_STOPPED);
        }
    }
}

/*
 * Posts MSG_PLAYING to the view's handler when a rendered frame arrives and the view is not yet
 * playing.
 */
package com.dratelor.ivbaby.view;

import com.dratelor.ivbaby.video.RenderListener;

/** Renderer callback of IvPlayView: a frame ready to draw means the video is playing. */
class PlayCallbackAdapter implements RenderListener {

    final IvPlayView view;

    PlayCallbackAdapter(IvPlayView view) {
        this.view = view;
    }

    @Override
    public void onFrameReady() {
        // Called for every frame on the polling thread; only a change of state is posted.
        if (view.videoState != PlayHandler.MSG_PLAYING) {
            // PlayHandler checks the state again, so a second post that slips past this check
            // changes nothing.
            view.handler.sendEmptyMessage(PlayHandler.MSG_PLAYING);
        }
    }
}

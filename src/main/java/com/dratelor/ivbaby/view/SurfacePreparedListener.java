/*
 * Posts MSG_PLAYING without checking the state. PlayHandler ignores the repeat if frames have
 * already set the view to playing.
 */
package com.dratelor.ivbaby.view;

import com.dratelor.ivbaby.video.GLFrameSurface;

/** First frame of a play (sent once per play): the video is playing. */
class SurfacePreparedListener implements GLFrameSurface.SurfacePreparedListener {

    final IvPlayView view;

    SurfacePreparedListener(IvPlayView view) {
        this.view = view;
    }

    @Override
    public void onSurfacePrepared() {
        view.handler.sendEmptyMessage(PlayHandler.MSG_PLAYING);
    }
}

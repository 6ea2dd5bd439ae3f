/*
 * Click handler that restarts playback through IvPlayView.play with the stored url.
 */
package com.dratelor.ivbaby.view;

import android.view.View;

/** A tap on the failed overlay plays the current video again. */
class FailedClickListener implements View.OnClickListener {

    final IvPlayView view;

    FailedClickListener(IvPlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Reuses currentVideoUrl, so the retry goes to the address that the last play used.
        view.play(view.currentVideoUrl);
    }
}

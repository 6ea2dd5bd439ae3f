/*
 * Listens to IvPlayView playback events for a VideoFragment. Only the stop event does anything,
 * logging through the fragment's TAG, and the other callbacks are empty.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.graphics.Bitmap;

import com.dratelor.ivbaby.view.IvPlayView;

import logging.core.Logger;

class VideoPlayerCallback implements IvPlayView.VideoPlayListener {
  /**
   * Held only so the stop callback can reach its TAG for logging.
   */
  final VideoFragment fragment;

  VideoPlayerCallback(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onVideoStart() {}

  @Override
  public void onFirstFrame(Bitmap bitmap) {}

  @Override
  public void onVideoStop() {
            Logger.tag(fragment.TAG).info("onStartPlaySuccess");
  }

  @Override
  public void onSnapshot(Bitmap bitmap) {}

  @Override
  public void onVideoError() {}

  @Override
  public void onVideoEnd() {}
}

package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import logging.core.Logger;

/**
 * Tracks pages for LargeImageActivity the same way, storing the position in currentPos and logging
 * each attach. A drag attaches the next page even when the pager then snaps back, so once the list
 * settles the page left fully shown becomes the current one.
 */
class LargeImagePageListener extends RecyclerView.OnScrollListener
    implements RecyclerView.OnChildAttachStateChangeListener {
  final LargeImageActivity activity;
  final LinearLayoutManager layoutManager;

  LargeImagePageListener(LargeImageActivity activity,
                         LinearLayoutManager layoutManager) {
    this.activity = activity;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onChildViewAttachedToWindow(@NonNull View view) {
    int pos = layoutManager.getPosition(view);
    activity.currentPos = pos;
    Logger.tag("LargeImageActivity").debug("pos--" + pos);
    // The display is 1-based: position 2 shows "3".
    activity.numView.setText(String.valueOf(pos + 1));
  }

  @Override
  public void onChildViewDetachedFromWindow(@NonNull View view) {

  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
    if (newState == RecyclerView.SCROLL_STATE_IDLE && pos != RecyclerView.NO_POSITION) {
      onChildViewAttachedToWindow(layoutManager.findViewByPosition(pos));
    }
  }
}

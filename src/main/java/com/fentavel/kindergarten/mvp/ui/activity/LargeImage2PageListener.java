package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Updates the page counter as pages come into view. A drag attaches the next page even when the
 * pager then snaps back, so once the list settles the page left fully shown becomes the current one.
 */
class LargeImage2PageListener extends RecyclerView.OnScrollListener
    implements RecyclerView.OnChildAttachStateChangeListener {
  final LargeImage2Activity activity;
  final LinearLayoutManager layoutManager;

  LargeImage2PageListener(LargeImage2Activity activity,
                          LinearLayoutManager layoutManager) {
    this.activity = activity;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onChildViewAttachedToWindow(@NonNull View view) {
    // The position comes from the child that attached last. The display is 1-based, so position 0
    // shows "1".
    int pos = layoutManager.getPosition(view);
    activity.currentPosition = pos;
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

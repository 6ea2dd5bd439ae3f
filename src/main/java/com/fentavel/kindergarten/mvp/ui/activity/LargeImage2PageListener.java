package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Updates the page counter as pages come into view.
 */
class LargeImage2PageListener implements RecyclerView.OnChildAttachStateChangeListener {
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
}

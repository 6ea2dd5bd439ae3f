package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import f.a.b_2;

/**
 * Tracks pages for LargeImageActivity the same way, storing the position in currentPos and logging
 * each attach.
 */
class LargeImagePageListener implements RecyclerView.OnChildAttachStateChangeListener {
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
    b_2.a("LargeImageActivity").c("pos--" + pos);
    // The display is 1-based: position 2 shows "3".
    activity.numView.setText(String.valueOf(pos + 1));
  }

  @Override
  public void onChildViewDetachedFromWindow(@NonNull View view) {

  }
}

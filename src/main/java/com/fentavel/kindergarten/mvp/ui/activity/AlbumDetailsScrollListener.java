/*
 * Pauses Glide image requests while the album details list is being dragged or is settling. It
 * resumes them once the list is idle, so images load only after scrolling stops.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

 class AlbumDetailsScrollListener extends RecyclerView.OnScrollListener {
  final AlbumDetailsActivity activity;

  AlbumDetailsScrollListener(AlbumDetailsActivity activity) {
   super();
   this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
   super.onScrollStateChanged(recyclerView, newState);
   if (newState == RecyclerView.SCROLL_STATE_IDLE) {
    Glide.with(activity.getContext()).resumeRequests();
   } else {
    Glide.with(activity.getContext()).pauseRequests();
   }
  }
 }

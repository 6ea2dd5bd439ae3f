/*
 * Switches Glide between paused and resumed for the school album screen's context on each scroll
 * state change of the list it is attached to.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Image loading pauses while the album list moves and resumes only when it settles.
 */
class SchoolAlbumScrollListener extends RecyclerView.OnScrollListener {
    final SchoolAlbumActivity activity;

    SchoolAlbumScrollListener(SchoolAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state resumes requests; dragging and settling both pause them.
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            // Example: a drag released into a fling gives DRAGGING and then SETTLING, and both
            // pause; only the final IDLE resumes the waiting loads.
            Glide.with(activity.getContext()).resumeRequests();
        }else {
            Glide.with(activity.getContext()).pauseRequests();
        }
    }
}

/*
 * Ties Glide's loading to the class album list's scroll state: every state change either pauses or
 * resumes the request manager for the activity's context.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

// Pauses image loading while the list is scrolling.
class ClassAlbumScrollListener extends RecyclerView.OnScrollListener {
    final ClassAlbumActivity activity ;
    /**
     * Keeps a strong reference to the activity and reads its context on every scroll state change.
     */
    ClassAlbumScrollListener(ClassAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only SCROLL_STATE_IDLE resumes loading. Both dragging and settling pause it, so images
        // load once the list stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Example: a drag, then a fling, then a stop give DRAGGING, SETTLING and IDLE, so
            // requests pause twice and resume once.
            Glide.with(activity.getContext()).resumeRequests();
        } else {
            Glide.with(activity.getContext()).pauseRequests();
        }
    }
}

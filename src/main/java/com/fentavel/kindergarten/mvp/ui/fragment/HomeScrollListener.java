/*
 * Pauses Glide image requests for the fragment's context while the home feed is dragged or
 * settling, and resumes them once the feed is idle.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(fragment.getHostContext()).resumeRequests();
        } else {
            Glide.with(fragment.getHostContext()).pauseRequests();
        }
    }
}

/*
 * Supplies a rounded-rectangle outline that matches the view's current size.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the corners of the home banner (8dp); HomeFragment clips the pager to it.
 */
class BannerOutlineProvider extends ViewOutlineProvider {
    final HomeFragment fragment;

    BannerOutlineProvider(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius in pixels is 8 times the display density: 16 at density 2.0 and 24 at 3.0.
        // The outline spans the full view bounds.
        float radius = 8 * view.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}

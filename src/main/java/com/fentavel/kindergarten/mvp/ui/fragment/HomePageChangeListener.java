/*
 * Recolours HomeFragment's two page indicator views when the menu pager settles on a page. Page 0
 * makes view1 white and view2 the primary colour, and page 1 does the reverse. Other positions,
 * which the two-page pager does not produce, change nothing.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentavel.kindergarten.R;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll state and offsets are ignored; only the final selection matters.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                fragment.view1.setBackgroundColor(ContextCompat.getColor(fragment.getHostContext(), R.color.white));
                fragment.view2.setBackgroundColor(ContextCompat.getColor(fragment.getHostContext(), R.color.colorPrimary));
                break;
            case 1:
                fragment.view2.setBackgroundColor(ContextCompat.getColor(fragment.getHostContext(), R.color.white));
                fragment.view1.setBackgroundColor(ContextCompat.getColor(fragment.getHostContext(), R.color.colorPrimary));
                break;
        }
    }
}

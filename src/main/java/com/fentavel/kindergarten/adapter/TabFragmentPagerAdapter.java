/*
 * Shows a caller-owned list of fragments as tabs, titling the first two 学生 and 教师.
 */
package com.fentavel.kindergarten.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "学生";
        }
        if (position == 1) {
            return "教师";
        }
        // Positions from 2 on fall back to the base title, which PagerAdapter leaves null, so
        // those tabs show no text.
        return super.getPageTitle(position);
    }
}

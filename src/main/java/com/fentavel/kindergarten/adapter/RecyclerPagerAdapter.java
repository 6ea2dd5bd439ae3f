/*
 * Pages through a caller-supplied list of RecyclerView pages, adding a page to the pager container
 * when it is instantiated and removing it when it is destroyed. The page view itself is returned
 * as the key object, so isViewFromObject is a plain identity check.
 */
package com.fentavel.kindergarten.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerPagerAdapter extends PagerAdapter {

    private ArrayList<RecyclerView> pages;

    public RecyclerPagerAdapter(ArrayList<RecyclerView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, since an empty list has size 0.
        return pages.isEmpty() ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    //销毁item时移除对应的页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    //实例化ViewPager的item
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }
}

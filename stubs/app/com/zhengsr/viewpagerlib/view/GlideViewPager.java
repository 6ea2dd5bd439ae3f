// Stand-in for zhengsr viewpagerlib's GlideViewPager: a guide pager inflating one layout per item, with indicator and last-page view.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.indicator.NormalIndicator;

public class GlideViewPager extends ViewPager {

    /** Fills one inflated page from its item. */
    public interface ItemBinder {
        void bind(View view, Object item);
    }

    public GlideViewPager(Context context) {
        super(context);
    }

    public GlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageListener(PageBean config, int layoutId, ItemBinder binder) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                binder.bind(view, config.data.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (config.indicator instanceof NormalIndicator) ((NormalIndicator) config.indicator).attach(this);
        if (config.openView != null) {
            showOpenView(config, getCurrentItem());
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showOpenView(config, position);
                }
            });
        }
    }

    private void showOpenView(PageBean config, int position) {
        config.openView.setVisibility(position == config.data.size() - 1 ? VISIBLE : GONE);
    }
}

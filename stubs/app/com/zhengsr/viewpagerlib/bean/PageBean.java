// Stand-in for zhengsr viewpagerlib's page config (com.zhengsr.viewpagerlib.bean.PageBean) and its Builder.
package com.zhengsr.viewpagerlib.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PageBean {

    public final List<Object> data = new ArrayList<>();
    /** Dot indicator kept in step with the pages, or null. */
    public View indicator;
    /** View shown only on the last page (e.g. the "start" button), or null. */
    public View openView;

    public static class Builder<T> {
        private final PageBean config = new PageBean();

        public Builder<T> setDataObjects(List<T> data) {
            config.data.clear();
            config.data.addAll(data);
            return this;
        }

        public Builder<T> setIndicator(View indicator) {
            config.indicator = indicator;
            return this;
        }

        public Builder<T> setOpenView(View openView) {
            config.openView = openView;
            return this;
        }

        public PageBean builder() {
            return config;
        }
    }
}

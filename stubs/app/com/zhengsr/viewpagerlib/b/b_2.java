// Stand-in for zhengsr viewpagerlib's page config (com.zhengsr.viewpagerlib.b.b_2) and its builder a_2.
package com.zhengsr.viewpagerlib.b;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    public final List<Object> data = new ArrayList<>();
    /** Dot indicator kept in step with the pages, or null. */
    public View indicator;
    /** View shown only on the last page (e.g. the "start" button), or null. */
    public View openView;

    public static class a_2<T> {
        private final b_2 config = new b_2();

        public a_2<T> a(List<T> data) {
            config.data.clear();
            config.data.addAll(data);
            return this;
        }

        public a_2<T> a(View indicator) {
            config.indicator = indicator;
            return this;
        }

        public a_2<T> b(View openView) {
            config.openView = openView;
            return this;
        }

        public b_2 a() {
            return config;
        }
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its obfuscated name com.chad.library.a.a.f_2:
// it reaches the behaviour by extending BaseQuickAdapter and holds the listener interfaces the code names.
package com.chad.library.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class f_2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /** Row click: (adapter, row view, data position). */
    public interface b_2 {
        void a(BaseQuickAdapter adapter, View view, int position);
    }

    /** Click on a child view that the holder registered with BaseViewHolder.a(int). */
    public interface a_2 {
        void a(BaseQuickAdapter adapter, View view, int position);
    }

    /** Asked for the next page when the last row is shown. */
    public interface c_2 {
        void a();
    }

    public f_2(int layoutResId) {
        super(layoutResId);
    }
}

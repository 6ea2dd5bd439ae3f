// Stand-in for zhy's tag adapter under its obfuscated name (com.zhy.view.flowlayout.a_2); TagAdapter holds the behaviour.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class a_2<T> extends TagAdapter<T> {

    public a_2(List<T> data) {
        super(data);
    }

    public abstract View a(FlowLayout parent, int position, T t);

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        return a(parent, position, t);
    }
}

/*
 * Binds WaterActivity's single top bar from a root view by id when constructed and clears it on
 * unbind.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class WaterActivity_ViewBinding implements Unbinder {
    private WaterActivity target;

    @UiThread
    public WaterActivity_ViewBinding(WaterActivity target, View source) {
        this.target = target;

        // Fails at once, naming the field, if water_top_bar is absent or is not a QMUITopBar.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.water_top_bar, "field 'topBar'", QMUITopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaterActivity target = this.target;
        // Because target is nulled just after this check, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
    }
}

/*
 * Binds the top bar and recycler view of an UnCommentListActivity from its root view when
 * constructed, and clears both references again on unbind, which may run only once per binding.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class UnCommentListActivity_ViewBinding implements Unbinder {
    private UnCommentListActivity target;

    @UiThread
    public UnCommentListActivity_ViewBinding(UnCommentListActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent from the layout or the view has another
        // type, naming the field in the error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnCommentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.recyclerView = null;
    }
}

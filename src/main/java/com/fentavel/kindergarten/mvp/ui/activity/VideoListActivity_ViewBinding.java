/*
 * Fills VideoListActivity's top bar and recycler view from a root view by id on construction and
 * clears them on unbind, which throws if the binding was already cleared.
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

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    @UiThread
    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        // Fails at once, naming the field, if the layout lacks this id or holds another view type
        // there.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.video_list_top_bar, "field 'topBar'", QMUITopBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind fails the check above.
        this.target = null;

        target.topBar = null;
        target.recyclerView = null;
    }
}

/*
 * Binds CommentsListActivity's recyclerView field to the view with id recycler_view in the
 * constructor, and sets it back to null in unbind.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;

public class CommentsListActivity_ViewBinding implements Unbinder {
  private CommentsListActivity target;

  @UiThread
  public CommentsListActivity_ViewBinding(CommentsListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsListActivity target = this.target;
    // The first unbind sets target to null, so a second call throws and the holder can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

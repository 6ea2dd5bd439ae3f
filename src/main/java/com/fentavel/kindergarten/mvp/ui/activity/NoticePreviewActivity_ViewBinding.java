/*
 * Binds NoticePreviewActivity's annotated view fields by looking up each id in the given root view
 * and casting it to the field's type. The constructor assigns every field and unbind clears them
 * again. findRequiredViewAsType fails when a view is missing from the layout or has another type,
 * so the layout must contain all seven ids with matching types.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class NoticePreviewActivity_ViewBinding implements Unbinder {
  private NoticePreviewActivity target;

  @UiThread
  public NoticePreviewActivity_ViewBinding(NoticePreviewActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.detailsView, "field 'detailsView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", TextView.class);
    target.publishView = Utils.findRequiredViewAsType(source, R.id.publishView, "field 'publishView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticePreviewActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later unbind call hits the check above.
    this.target = null;

    target.topBar = null;
    target.timeView = null;
    target.detailsView = null;
    target.backView = null;
    target.publishView = null;
    target.titleView = null;
    target.recyclerView = null;
  }
}

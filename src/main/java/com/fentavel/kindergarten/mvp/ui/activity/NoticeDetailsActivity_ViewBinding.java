/*
 * Binds NoticeDetailsActivity's top bar, content, title, time and image grid by id through
 * ButterKnife's Utils, which throws if a view is missing or has another type. topBar and
 * contentView use the notice_details_top_bar and notice_details_content ids; the other ids match
 * the field names. unbind sets all five fields back to null.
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

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  private NoticeDetailsActivity target;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.notice_details_top_bar, "field 'topBar'", QMUITopBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.notice_details_content, "field 'contentView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // A second unbind throws here because the first one already set target to null, so the views
    // are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.contentView = null;
    target.titleView = null;
    target.timeView = null;
    target.recyclerView = null;
  }
}

/*
 * Binds MyNoticeActivity's top bar and RecyclerView by id through ButterKnife's Utils, which
 * throws if a view is missing or has another type. unbind later sets both fields back to null.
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

public class MyNoticeActivity_ViewBinding implements Unbinder {
  private MyNoticeActivity target;

  @UiThread
  public MyNoticeActivity_ViewBinding(MyNoticeActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoticeActivity target = this.target;
    // target was set to null by the first unbind, so a second call throws here and the fields are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
  }
}

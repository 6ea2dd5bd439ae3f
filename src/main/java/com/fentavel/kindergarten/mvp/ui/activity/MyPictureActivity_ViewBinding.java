/*
 * Binds MyPictureActivity's top bar, picture grid and publish button by id through ButterKnife's
 * Utils, which throws when a required view is missing or has another type. unbind sets all three
 * fields back to null.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class MyPictureActivity_ViewBinding implements Unbinder {
  private MyPictureActivity target;

  @UiThread
  public MyPictureActivity_ViewBinding(MyPictureActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.publishView = Utils.findRequiredViewAsType(source, R.id.publishView, "field 'publishView'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPictureActivity target = this.target;
    // The first unbind set target to null, so a second call throws here and the views are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.publishView = null;
  }
}

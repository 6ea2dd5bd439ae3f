/*
 * Binds AddPictureActivity's four view fields to the views with matching ids under a root view,
 * and clears them again on unbind.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class AddPictureActivity_ViewBinding implements Unbinder {
  private AddPictureActivity target;

  @UiThread
  public AddPictureActivity_ViewBinding(AddPictureActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.add_picture_top_bar, "field 'topBar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_picture_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.add_picture_btn_submit, "field 'btnSubmit'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'addView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.addView = null;

  }
}

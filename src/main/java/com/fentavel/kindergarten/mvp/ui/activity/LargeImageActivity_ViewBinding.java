/*
 * Connects LargeImageActivity's six view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in source, checks the view's type and stores it on
 * the target. unbind nulls every field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;

public class LargeImageActivity_ViewBinding implements Unbinder {
  private LargeImageActivity target;

  @UiThread
  public LargeImageActivity_ViewBinding(LargeImageActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has another
    // type. Note that R.id.viewPager is bound to the RecyclerView field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'recyclerView'", RecyclerView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'deleteView'", ImageView.class);
    target.downloadView = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'downloadView'", ImageView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numView'", TextView.class);
    target.totalView = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalView'", TextView.class);
    target.guideView = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guideView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargeImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.deleteView = null;
    target.downloadView = null;
    target.numView = null;
    target.totalView = null;
    target.guideView = null;
  }
}

/*
 * Binds the three views ClassAlbumActivity marks with @BindView: the constructor looks each one up
 * by id in source and throws if a view is missing or of the wrong type, and unbind sets the fields
 * back to null.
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

public class ClassAlbumActivity_ViewBinding implements Unbinder {
  private ClassAlbumActivity target;

  @UiThread
  public ClassAlbumActivity_ViewBinding(ClassAlbumActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.publishView = Utils.findRequiredViewAsType(source, R.id.publishView, "field 'publishView'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAlbumActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.publishView = null;
  }
}

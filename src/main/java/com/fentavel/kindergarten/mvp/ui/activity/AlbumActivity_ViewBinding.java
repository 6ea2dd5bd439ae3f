/*
 * Connects AlbumActivity's annotated view fields to the views in the inflated layout, and
 * disconnects them again. The constructor looks up each view by id and fails with an exception if
 * a required view is missing or has the wrong type. unbind sets every field to null and can run
 * only once.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fentavel.kindergarten.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.albumView = Utils.findRequiredViewAsType(source, R.id.album_view, "field 'albumView'", TextView.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", RelativeLayout.class);
    target.pullView = Utils.findRequiredViewAsType(source, R.id.pull_view, "field 'pullView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.myUploadView = Utils.findRequiredViewAsType(source, R.id.my_upload_view, "field 'myUploadView'", TextView.class);
    target.publishView = Utils.findRequiredViewAsType(source, R.id.publish_view, "field 'publishView'", RoundedImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind reaches the check above and throws.
    this.target = null;

    target.backView = null;
    target.albumView = null;
    target.barView = null;
    target.pullView = null;
    target.titleView = null;
    target.myUploadView = null;
    target.publishView = null;
    target.recyclerView = null;
    target.coverView = null;
  }
}

/*
 * Looks up SchoolAlbumActivity's top bar, album list and add-picture image by id and assigns them.
 * Each lookup throws with the quoted field description if the view is missing or of the wrong
 * class. unbind sets the three fields to null and throws if called again.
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

public class SchoolAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SchoolAlbumActivity target;

  @UiThread
  public SchoolAlbumActivity_ViewBinding(SchoolAlbumActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.ctl_toolbar, "field 'topBar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.album_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.publishView = Utils.findRequiredViewAsType(source, R.id.at_add_picture, "field 'publishView'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity.
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.publishView = null;
  }
}

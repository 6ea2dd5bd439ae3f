/*
 * Connects SingleImageActivity to its layout: the photo view and the download icon are found by id
 * and type. unbind clears both and may run only once.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.widget.photoview.PhotoView;

public class SingleImageActivity_ViewBinding implements Unbinder {
  private SingleImageActivity target;

  @UiThread
  public SingleImageActivity_ViewBinding(SingleImageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or holds another view type.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.downloadView = Utils.findRequiredViewAsType(source, R.id.download_view, "field 'downloadView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleImageActivity target = this.target;
    if (target == null) {
      // Guards against a second unbind: the first call sets target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.photoView = null;
    target.downloadView = null;
  }
}

/*
 * Binds the pager list, the download button and the two counter texts of LargeImage2Activity by
 * id, and clears them on unbind. The list is looked up under the id viewPager but typed as a
 * RecyclerView, so the layout's view with that id must be a RecyclerView or binding fails. Unbind
 * works once; a second call throws.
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

import com.fentavel.kindergarten.R;

public class LargeImage2Activity_ViewBinding implements Unbinder {
  private LargeImage2Activity target;

  @UiThread
  public LargeImage2Activity_ViewBinding(LargeImage2Activity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'recyclerView'", RecyclerView.class);
    target.downloadView = Utils.findRequiredViewAsType(source, R.id.download_view, "field 'downloadView'", ImageView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.current_pos, "field 'numView'", TextView.class);
    target.totalView = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'totalView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargeImage2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.downloadView = null;
    target.numView = null;
    target.totalView = null;
  }
}

/*
 * Attaches PlVideoFragment's thirteen view fields to views looked up by id in the inflated layout,
 * and detaches them in unbind. findRequiredViewAsType throws when an id is absent or its view has
 * another type, so the layout must supply every id with the declared type. After unbind the fields
 * are null, which the fragment's mVideoView checks in onVisibilityChanged, onConfigurationChanged,
 * onPause and onDestroy guard against. refreshViews and onResume use the views without checks, so
 * they must run while the views are bound.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.fentavel.kindergarten.R;

public class PlVideoFragment_ViewBinding implements Unbinder {
  private PlVideoFragment target;

  @UiThread
  public PlVideoFragment_ViewBinding(PlVideoFragment target, View source) {
    this.target = target;

    // video_lay is bound as a FrameLayout, while the fragment casts its layout params to
    // LinearLayout.LayoutParams; that cast depends on video_lay's parent, not on its own type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PLVideoView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", ImageView.class);
    target.openView = Utils.findRequiredViewAsType(source, R.id.openView, "field 'openView'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", CardView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.coverText = Utils.findRequiredViewAsType(source, R.id.cover_text, "field 'coverText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.tipImage = Utils.findRequiredViewAsType(source, R.id.tip_image, "field 'tipImage'", ImageView.class);
    target.specialLayout = Utils.findRequiredViewAsType(source, R.id.specialLayout, "field 'specialLayout'", FrameLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.video_lay = Utils.findRequiredViewAsType(source, R.id.video_lay, "field 'video_lay'", FrameLayout.class);
    target.iv_video_full_screen_btn = Utils.findRequiredViewAsType(source, R.id.iv_video_full_screen_btn, "field 'iv_video_full_screen_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // again.
    PlVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.backView = null;
    target.openView = null;
    target.backLayout = null;
    target.coverLayout = null;
    target.coverImage = null;
    target.coverText = null;
    target.durationText = null;
    target.tipImage = null;
    target.specialLayout = null;
    target.tipText = null;
    target.video_lay = null;
    target.iv_video_full_screen_btn = null;
  }
}

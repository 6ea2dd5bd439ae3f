/*
 * Connects BuyCardActivity's five annotated fields to views in its layout, and unbind nulls them
 * again. The views are the back button, the record link, the AddSubView, the cover view and the
 * price text. Each lookup is required, so a missing id fails at construction.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.widget.AddSubView;

public class BuyCardActivity_ViewBinding implements Unbinder {
  private BuyCardActivity target;

  @UiThread
  public BuyCardActivity_ViewBinding(BuyCardActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", TextView.class);
    target.addSubView = Utils.findRequiredViewAsType(source, R.id.addSubView, "field 'addSubView'", AddSubView.class);
    // coverView is declared as a plain View, so findRequiredView is used with no type check.
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCardActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.recordView = null;
    target.addSubView = null;
    target.coverView = null;
    target.priceView = null;
  }
}

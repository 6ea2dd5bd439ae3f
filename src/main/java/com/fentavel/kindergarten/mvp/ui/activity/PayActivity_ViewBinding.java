/*
 * Binds PayActivity's six annotated views by looking up each id in the given root view and casting
 * it to the declared type: top bar, plan list, month and price labels, pay button and bottom
 * layout. The bottom layout is the anchor the payment popup is shown against. unbind nulls every
 * field and drops the target. A second unbind call throws IllegalStateException. The layout must
 * contain all six ids with matching types, or binding fails.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.monthNumView = Utils.findRequiredViewAsType(source, R.id.monthNumView, "field 'monthNumView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", TextView.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.payView, "field 'payView'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind fail at the null check
    // above.
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.monthNumView = null;
    target.priceView = null;
    target.payView = null;
    target.bottomLayout = null;
  }
}

/*
 * Connects BuyRecordsActivity's top bar and RecyclerView fields to views in its layout, and unbind
 * clears both fields. Both lookups are required and type-checked.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class BuyRecordsActivity_ViewBinding implements Unbinder {
  private BuyRecordsActivity target;

  @UiThread
  public BuyRecordsActivity_ViewBinding(BuyRecordsActivity target, View source) {
    this.target = target;

    // This fails at construction if top_bar is absent or is not a QMUITopBar.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRecordsActivity target = this.target;
    // Nulling target before clearing the fields makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
  }
}

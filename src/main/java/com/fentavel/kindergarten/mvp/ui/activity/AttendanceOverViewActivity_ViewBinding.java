/*
 * Connects AttendanceOverViewActivity's annotated fields to views in its layout. The constructor
 * looks up each id in source and stores the view in the matching field. unbind sets those same
 * five fields back to null, and this can happen only once per binder.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;

public class AttendanceOverViewActivity_ViewBinding implements Unbinder {
  private AttendanceOverViewActivity target;

  @UiThread
  public AttendanceOverViewActivity_ViewBinding(AttendanceOverViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and its
    // message uses the quoted field name, so a broken layout shows up at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.myView = Utils.findRequiredViewAsType(source, R.id.my_view, "field 'myView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceOverViewActivity target = this.target;
    // Reading target into a local and nulling the field first means that a second unbind call
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.titleView = null;
    target.backView = null;
    target.myView = null;
  }
}

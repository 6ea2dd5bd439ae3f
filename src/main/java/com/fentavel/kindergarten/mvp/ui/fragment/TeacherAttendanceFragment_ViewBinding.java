/*
 * Binds the six TeacherAttendanceFragment view fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;

public class TeacherAttendanceFragment_ViewBinding implements Unbinder {
  private TeacherAttendanceFragment target;

  @UiThread
  public TeacherAttendanceFragment_ViewBinding(TeacherAttendanceFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. A layout change therefore fails at bind time rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countView'", TextView.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthView'", TextView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftView'", TextView.class);
    target.nextView = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'nextView'", TextView.class);
    target.totalView = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAttendanceFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.countView = null;
    target.monthView = null;
    target.leftView = null;
    target.nextView = null;
    target.totalView = null;
  }
}

/*
 * Connects AttendanceActivity's view fields to the views of its layout and releases them again.
 * The constructor looks each view up by id in the given root and stores it in the matching field.
 * unbind clears its target reference first and then sets every field to null, so a second call
 * throws.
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

import com.haibin.calendarview.CalendarView;
import com.fentavel.kindergarten.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout and the field types must agree.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.month_view, "field 'monthView'", TextView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_tab, "field 'leftView'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.right_tab, "field 'rightView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backView'", ImageView.class);
    target.bindCardView = Utils.findRequiredViewAsType(source, R.id.bind_card, "field 'bindCardView'", TextView.class);
  }

  @Override @CallSuper
  public void unbind() {
    AttendanceActivity target = this.target;
    // Guards against unbinding twice, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.monthView = null;
    target.leftView = null;
    target.rightView = null;
    target.countView = null;
    target.recyclerView = null;
    target.backView = null;
    target.bindCardView = null;
  }
}

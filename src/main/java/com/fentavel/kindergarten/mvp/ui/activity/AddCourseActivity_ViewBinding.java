/*
 * Wires AddCourseActivity's top bar, time label, course list and add button to the views in a
 * layout, and clears them again on unbind. The constructor must run after the layout is in place,
 * and unbind may run once per binding.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class AddCourseActivity_ViewBinding implements Unbinder {
  private AddCourseActivity target;

  @UiThread
  public AddCourseActivity_ViewBinding(AddCourseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, and
    // the quoted field name goes into that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.course_top_bar, "field 'topBar'", QMUITopBar.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'timeView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.add_course_view, "field 'addView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.timeView = null;
    target.recyclerView = null;
    target.addView = null;
  }
}

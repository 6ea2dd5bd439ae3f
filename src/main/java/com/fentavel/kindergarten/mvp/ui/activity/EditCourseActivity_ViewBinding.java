/*
 * Looks up the five views of an EditCourseActivity by id and stores them in its fields, then
 * clears them again on unbind. The constructor must run after the layout is in place, because each
 * lookup requires the view to exist and to have the stated type. Unbind may run only once: a
 * second call finds target already null and throws.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class EditCourseActivity_ViewBinding implements Unbinder {
  private EditCourseActivity target;

  /**
   * The quoted field names appear in the error raised when a view is missing or has another type.
   */
  @UiThread
  public EditCourseActivity_ViewBinding(EditCourseActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.courseNameView = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseNameView'", EditText.class);
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.course_teacher, "field 'teacherView'", TextView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTimeView'", TextView.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTimeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and nulled before its fields are cleared, so afterwards the
    // binding holds no reference to the activity.
    EditCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.courseNameView = null;
    target.teacherView = null;
    target.startTimeView = null;
    target.endTimeView = null;
  }
}

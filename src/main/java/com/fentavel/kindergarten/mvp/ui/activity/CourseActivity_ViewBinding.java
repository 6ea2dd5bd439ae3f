/*
 * Connects a CourseActivity to its layout. The constructor looks up fifteen views by id in the
 * source view and assigns each to the matching activity field, and unbind sets all of them back to
 * null. Every lookup is required, so a missing id or a view of the wrong class fails in the
 * constructor rather than later.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.joketng.timelinestepview.view.TimeLineStepView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fentavel.kindergarten.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", TimeLineStepView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    // The view with id monti_view is stored as dateView, which CourseActivity reads back as the
    // current date.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.monti_view, "field 'dateView'", TextView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.copyView = Utils.findRequiredViewAsType(source, R.id.copy_view, "field 'copyView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    // coverView and dividerView are held as plain Views, so they are looked up without a type
    // cast.
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
    target.planView = Utils.findRequiredViewAsType(source, R.id.plan_view, "field 'planView'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", RelativeLayout.class);
    target.pullView = Utils.findRequiredViewAsType(source, R.id.pull_view, "field 'pullView'", ImageView.class);
    target.publishView = Utils.findRequiredViewAsType(source, R.id.publish_view, "field 'publishView'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field in the activity is null, so activity code that runs after
    // unbind would find no views.
    target.stepView = null;
    target.mCalendarView = null;
    target.dateView = null;
    target.leftView = null;
    target.rightView = null;
    target.emptyLayout = null;
    target.backView = null;
    target.copyView = null;
    target.titleView = null;
    target.coverView = null;
    target.planView = null;
    target.dividerView = null;
    target.barView = null;
    target.pullView = null;
    target.publishView = null;
  }
}

/*
 * Binds RecipeActivity's seven annotated view fields from the inflated layout and clears them
 * again later. The constructor looks up each id under source and casts the view to the field's
 * type. ButterKnife's findRequiredViewAsType throws if a view is missing or of another class, and
 * the quoted field description goes into that error. unbind sets the same seven fields to null and
 * works once per binding instance.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class RecipeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private RecipeActivity target;

  @UiThread
  public RecipeActivity_ViewBinding(RecipeActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.recipe_top_bar, "field 'topBar'", QMUITopBar.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.mouth, "field 'dateView'", TextView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.al_left, "field 'leftView'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.al_right, "field 'rightView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeActivity target = this.target;
    // A second call to unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so that this binding no longer holds the activity, even while the fields below
    // are still being cleared.
    this.target = null;

    target.topBar = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.dateView = null;
    target.leftView = null;
    target.rightView = null;
    target.recyclerView = null;
  }
}

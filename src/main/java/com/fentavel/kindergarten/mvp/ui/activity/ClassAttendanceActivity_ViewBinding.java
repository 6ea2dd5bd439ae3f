/*
 * Looks up each of ClassAttendanceActivity's eleven @BindView views by id in source and assigns it
 * to the matching field, throwing if a view is missing or of another type; unbind clears all
 * eleven fields and the target.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;

public class ClassAttendanceActivity_ViewBinding implements Unbinder {
  private ClassAttendanceActivity target;

  @UiThread
  public ClassAttendanceActivity_ViewBinding(ClassAttendanceActivity target, View source) {
    this.target = target;

    // coverView is taken as a plain View, so no type check applies to it.
    target.coverView = Utils.findRequiredView(source, R.id.coverView, "field 'coverView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", ImageView.class);
    // Field barView comes from the layout id topBar, so field name and id differ here.
    target.barView = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'barView'", RelativeLayout.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.monthView, "field 'monthView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", TextView.class);
    target.myView = Utils.findRequiredViewAsType(source, R.id.myView, "field 'myView'", TextView.class);
    target.totalView = Utils.findRequiredViewAsType(source, R.id.totalView, "field 'totalView'", TextView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.leftView, "field 'leftView'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.rightView, "field 'rightView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAttendanceActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.coverView = null;
    target.titleView = null;
    target.backView = null;
    target.barView = null;
    target.monthView = null;
    target.recyclerView = null;
    target.countView = null;
    target.myView = null;
    target.totalView = null;
    target.leftView = null;
    target.rightView = null;
  }
}

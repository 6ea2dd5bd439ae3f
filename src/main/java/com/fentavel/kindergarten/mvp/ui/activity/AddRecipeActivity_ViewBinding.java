/*
 * Binds AddRecipeActivity's six view fields to the views with matching ids under a root view, and
 * clears them on unbind.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class AddRecipeActivity_ViewBinding implements Unbinder {
  private AddRecipeActivity target;

  @UiThread
  public AddRecipeActivity_ViewBinding(AddRecipeActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.meal_type, "field 'typeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.meal_details, "field 'contentView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.saveView = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.recipeIcon, "field 'iconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecipeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.typeView = null;
    target.contentView = null;
    target.recyclerView = null;
    target.saveView = null;
    target.iconView = null;

  }
}

/*
 * Looks up the seven views AddNoticeActivity edits and shows, and assigns them to its fields. On
 * unbind it nulls them, so the activity no longer holds the view tree. Binding must come after the
 * layout is set, and unbind may run only once per binding.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class AddNoticeActivity_ViewBinding implements Unbinder {
  private AddNoticeActivity target;

  @UiThread
  public AddNoticeActivity_ViewBinding(AddNoticeActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'titleView'", EditText.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'contentView'", EditText.class);
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.notice_type_group, "field 'typeGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'addView'", ImageView.class);
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preView, "field 'previewView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so that this.target can be cleared before the fields
    // are. A second unbind then finds null and throws.
    AddNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.titleView = null;
    target.contentView = null;
    target.typeGroup = null;
    target.recyclerView = null;
    target.addView = null;
    target.previewView = null;
  }
}

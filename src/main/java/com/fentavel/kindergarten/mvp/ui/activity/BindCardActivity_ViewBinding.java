/*
 * Connects BindCardActivity's annotated fields to views in its layout. The constructor resolves
 * thirteen ids: the back button, four row layouts, the title, four text fields, and the save, tip
 * and buy views. unbind sets the same thirteen fields to null. The activity's editTexts list is
 * not touched here, so it keeps its own references.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here during construction
   * and does not leave a null field to fail later.
   */
  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    // Each call checks that the found view has the class given. A view of another type fails, and
    // the message names the quoted field.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.bindLayout1 = Utils.findRequiredViewAsType(source, R.id.bind_layout1, "field 'bindLayout1'", LinearLayout.class);
    target.bindLayout2 = Utils.findRequiredViewAsType(source, R.id.bind_layout2, "field 'bindLayout2'", LinearLayout.class);
    target.bindLayout3 = Utils.findRequiredViewAsType(source, R.id.bind_layout3, "field 'bindLayout3'", LinearLayout.class);
    target.bindLayout4 = Utils.findRequiredViewAsType(source, R.id.bind_layout4, "field 'bindLayout4'", LinearLayout.class);
    target.bindTitle = Utils.findRequiredViewAsType(source, R.id.bind_title, "field 'bindTitle'", TextView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.editText3, "field 'editText3'", EditText.class);
    target.editText4 = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'editText4'", EditText.class);
    target.saveView = Utils.findRequiredViewAsType(source, R.id.save_view, "field 'saveView'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing means a repeated unbind
    // finds null and throws.
    BindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are cleared. Other state in the activity, such as editTexts and
    // cardNumbers, keeps what it holds.
    target.backView = null;
    target.bindLayout1 = null;
    target.bindLayout2 = null;
    target.bindLayout3 = null;
    target.bindLayout4 = null;
    target.bindTitle = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.editText4 = null;
    target.saveView = null;
    target.tipView = null;
    target.buyView = null;
  }
}

/*
 * Looks up every view VerifyPhoneActivity declares, by id from a given root, stores each in the
 * activity's fields, and wires the next button to a VerifyPhoneClickListener built with this
 * binding and the activity. unbind reverses both steps: it nulls the eleven view fields, removes
 * the button's listener and forbids a second call.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.fentavel.kindergarten.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
    private VerifyPhoneActivity target;
    /**
     * Kept only so unbind can detach the listener from the next button, which has no field on the
     * activity.
     */
    private View handleClickView;

    @UiThread
    public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target, View source) {
        this.target = target;

        // Each lookup fails immediately if the id is missing from the layout or the view has
        // another type, naming the target field in the message.
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", EditText.class);
        target.presidentLayout = Utils.findRequiredViewAsType(source, R.id.presidentLayout, "field 'presidentLayout'", LinearLayout.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
        target.teacherLayout = Utils.findRequiredViewAsType(source, R.id.teacherLayout, "field 'teacherLayout'", LinearLayout.class);
        target.presidentType = Utils.findRequiredViewAsType(source, R.id.type_president, "field 'presidentType'", ImageView.class);
        target.parentType = Utils.findRequiredViewAsType(source, R.id.type_parent, "field 'parentType'", ImageView.class);
        target.teacherType = Utils.findRequiredViewAsType(source, R.id.type_teacher, "field 'teacherType'", ImageView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.serviceView = Utils.findRequiredViewAsType(source, R.id.text1, "field 'serviceView'", TextView.class);
        target.privacyView = Utils.findRequiredViewAsType(source, R.id.text2, "field 'privacyView'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
        // The description names handleClick so that a missing next button reports the method that
        // depends on it.
        View send_code = Utils.findRequiredView(source, R.id.nextView, "method 'handleClick'");
        handleClickView = send_code;
        send_code.setOnClickListener(new VerifyPhoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPhoneActivity target = this.target;
        // Because target is nulled just after this check, a second unbind always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneView = null;
        target.presidentLayout = null;
        target.parentLayout = null;
        target.teacherLayout = null;
        target.presidentType = null;
        target.parentType = null;
        target.teacherType = null;
        target.checkBox = null;
        target.serviceView = null;
        target.privacyView = null;
        target.topBar = null;

        // Removes the listener that was built with this binding and the activity from the button,
        // then drops the stored view.
        handleClickView.setOnClickListener(null);
        handleClickView = null;
    }
}

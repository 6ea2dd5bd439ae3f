/*
 * Assigns the ten view fields VideoPlayActivity uses, looking each one up by id in a root view
 * with its expected type, and sets them all back to null on unbind. It wires no click handlers,
 * since the activity sets its own listeners in initData.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joketng.timelinestepview.view.TimeLineStepView;
import com.dratelor.ivbaby.view.CustomViewPager;

import com.fentavel.kindergarten.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type; the message
        // names the field, which can differ from the id, as with R.id.bar for frameLayout.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", LinearLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.bar, "field 'frameLayout'", FrameLayout.class);
        target.changeView = Utils.findRequiredViewAsType(source, R.id.changeView, "field 'changeView'", ImageView.class);
        target.stepView = Utils.findRequiredViewAsType(source, R.id.time_line, "field 'stepView'", TimeLineStepView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
        target.showView = Utils.findRequiredViewAsType(source, R.id.show, "field 'showView'", ImageView.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", ImageView.class);
        target.changeLayout = Utils.findRequiredViewAsType(source, R.id.changeLayout, "field 'changeLayout'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer holds its views after unbinding.
        target.viewPager = null;
        target.drawerLayout = null;
        target.left = null;
        target.frameLayout = null;
        target.changeView = null;
        target.stepView = null;
        target.textView = null;
        target.showView = null;
        target.backView = null;
        target.changeLayout = null;
    }
}

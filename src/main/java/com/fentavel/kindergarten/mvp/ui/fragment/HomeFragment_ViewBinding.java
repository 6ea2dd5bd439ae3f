/*
 * Assigns HomeFragment's twelve view fields from the given root by id, and clears them all on
 * unbind. Each lookup fails if the id is missing from the layout, and the typed lookups also fail
 * on a view of another class, so the layout must contain every one of these views.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // target is kept only so unbind can reach it; the fields are package-private on the
        // fragment, which is why this class sits in the same package.
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
        target.moreView = Utils.findRequiredViewAsType(source, R.id.more, "field 'moreView'", ImageView.class);
        target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", ListView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.classView = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'classView'", TextView.class);
        target.dynamicRecyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_recyclerview, "field 'dynamicRecyclerview'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // view1 and view2 are read as plain Views, since only their background colour is changed,
        // by HomePageChangeListener.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second call finds target already cleared and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these fields, such as the page listener,
        // would see null.
        target.banner = null;
        target.topBar = null;
        target.drawerLayout = null;
        target.avatar = null;
        target.moreView = null;
        target.leftDrawer = null;
        target.nameView = null;
        target.classView = null;
        target.dynamicRecyclerview = null;
        target.viewPager = null;
        target.view1 = null;
        target.view2 = null;
    }
}

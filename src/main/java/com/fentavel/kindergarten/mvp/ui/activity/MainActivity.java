/*
 * Hosts the three main tabs in a ViewPager driven by a bottom bar, and checks for app updates once
 * storage permission is granted. onCreate first sends users who arrive through a URI scheme
 * without being logged in to LoginActivity. It then builds the tab fragments, links the bar to the
 * pager and restyles the status bar for each tab. A granted permission triggers
 * presenter.checkVersion, whose answer arrives in onUpdateResult. isResumed, kept by onResume and
 * onPause, decides whether the update dialog may appear.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.chaychan.library.BottomBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ycbjie.ycupdatelib.UpdateFragment;
import com.ycbjie.ycupdatelib.AppUpdateUtils;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presenter.MainPresenter;
import com.fentavel.kindergarten.adapter.FragmentPageAdapter;
import com.fentavel.kindergarten.core.view.MainView;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.UpdateBean;
import com.fentavel.kindergarten.mvp.ui.fragment.HomeFragment;
import com.fentavel.kindergarten.mvp.ui.fragment.MessageFragment;
import com.fentavel.kindergarten.mvp.ui.fragment.UserFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.tablemanager.Connector;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    private List<Fragment> fragments;

    /**
     * True only between onResume and onPause. An update result that arrives outside that window is
     * dropped.
     */
    private boolean isResumed = false;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.bottom_bar)
    BottomBarLayout barLayout;


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public void checkVersion() {
        presenter.checkVersion();
    }

    @Override
    public void onUpdateResult(UpdateBean bean) {
        if(bean != null) {
            // This assigns a static field of AppUpdateUtils, so the download directory applies to
            // the whole process, not just to this dialog.
            AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH = "apk" + File.separator + "downApk";
            // The server's url is joined to the https scheme. The file name is kgapp_ followed by
            // the current millisecond count, so each download gets a fresh name.
            String path = "https://" + bean.getUrl();
            String fileName = "kgapp_" + System.currentTimeMillis();
            // A null bean, or one that arrives while the screen is paused, shows nothing and is
            // not retried.
            if(isResumed) {
                UpdateFragment.showFragment(this,false, path, fileName, bean.getRemark(),"com.fentavel.kindergarten");
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(@NonNull String msg) {
    }

    private void checkLoginScheme() {
        String scheme = getIntent().getScheme();
        // Only intents that carry a scheme are checked. A normal launcher start skips this check
        // even when the user is logged out.
        if(scheme != null && !scheme.isEmpty()){
            if(!UserManager.getInstance().isLoggedIn()) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        // Both storage permissions are requested together. RxPermissions emits true only if all of
        // them are granted, and only then is the version checked.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 已经获取权限
                        checkVersion();
                    } else {
                        // 未获取权限
                        showToast("权限受限，部分功能不可用");
                    }
                });
    }


    private void initFragments() {
        // The order here fixes tab positions 0, 1 and 2, which the status bar switch in onCreate
        // depends on.
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        fragments.add(UserFragment.newInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLoginScheme();
        initFragments();
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), fragments));
        barLayout.setViewPager(viewPager);
        barLayout.setSmoothScroll(true);
        // Each tab sets its own status bar color with dark icons. Tabs 1 and 2 also turn on
        // keyboard handling.
        barLayout.setOnItemSelectedListener((bottomBarItem, previousPosition, currentPosition) -> {
            switch (currentPosition) {
                case 0:
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.colorAccent).init();
                    break;

                case 1:
                    ImmersionBar.with(this).keyboardEnable(true).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
                    break;

                case 2:
                    ImmersionBar.with(this).keyboardEnable(true).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.mine_bg).init();
                    break;

                default:
                    break;
            }
        });
        requestStoragePermission();
        // Opens the LitePal database, creating its tables on the first call.
        Connector.getDatabase();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }
}

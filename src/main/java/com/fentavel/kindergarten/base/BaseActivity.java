/*
 * Base activity that ties an activity to a presenter and sets up its window. onCreate runs fixed
 * steps: create and attach the presenter, set the layout and bind views, make the system bars
 * transparent, run the subclass's initData, then copy the signed-in user's token into the shared
 * static field. onDestroy detaches the presenter only if one was attached. Toast and loading
 * requests go to SmartToast and LoadingUtils, and onPause and onResume report the page to Umeng
 * analytics.
 */
package com.fentavel.kindergarten.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.umeng.analytics.MobclickAgent;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.utils.LoadingUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * <br/>类描述:Activity 基类
 * <br/>功能详细描述:
 *
 */

public abstract class BaseActivity<T extends MvpPresenter> extends RxAppCompatActivity implements ContextMvpView {

    /**
     * Static, so every activity shares one token. onCreate refreshes it from the signed-in user, so a
     * new login replaces the token of the one before.
     */
    public static String token;

    public T presenter;

    /**
     * Set only when createPresenter returned non-null, so onDestroy skips detaching when no
     * presenter was created.
     */
    protected boolean presenterAttached = false;

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    protected  QMUILoadingView loadingView;

    protected void initPresenter() {
        presenter = createPresenter();
        if (null != presenter) {
            presenterAttached = true;
            presenter.attachView(this);
        }
    }

    protected void initData(){}

    @Override
    public Context getContext() {
        return this;
    }

    private void initContentView() {
        setContentView(getLayoutId());
        //初始化loading
        loadingView = new QMUILoadingView(this);
        // Binding runs after setContentView so ButterKnife finds the views in the inflated layout.
        ButterKnife.bind(this);
    }


    /**
     * Only on API levels above LOLLIPOP (22 and up): the layout flags let content draw behind the
     * status and navigation bars, both bars are made transparent, and QMUI switches the status bar
     * to light mode.
     */
    private void setupSystemUi() {
        View decorView = getWindow().getDecorView();
        //透明状态栏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //全屏
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }

    @Override
    public void showToast(@NonNull String message) {
        com.coder.zzq.smartshow.toast.SmartToast.show(message);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading pass the same support FragmentManager to LoadingUtils.
        LoadingUtils.showLoading(getSupportFragmentManager());
    }


    @Override
    public void hideLoading() {
        LoadingUtils.dismissLoading(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before setContentView and ButterKnife binding, so bound views
        // are still null while attachView runs.
        initPresenter();
        initContentView();
        setupSystemUi();
        // initData runs after the views are bound but before the token refresh below, so it sees
        // the static token as it stood before this activity.
        initData();
        // The token is overwritten only when logged in with a non-null user and a non-null token;
        // otherwise the previous value stays.
        if (UserManager.getInstance().isLoggedIn()) {
            if (UserManager.getInstance().getUser() != null) {
                if (UserManager.getInstance().getUser().getToken() != null) {
                    token = UserManager.getInstance().getUser().getToken();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenterAttached) {
            presenter.detachView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计页面
        MobclickAgent.onResume(this);      // 统计时长
        // Each resume starts a new one-second interval. It is disposed through bindActivity() when the bound
        // lifecycle event arrives.
        Observable.interval(1, TimeUnit.SECONDS)
            .doOnDispose(() -> {
            })
            .compose(bindActivity())
            .subscribe();
    }
}

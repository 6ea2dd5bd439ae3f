/*
 * Base fragment that attaches a presenter in onCreate, inflates and binds its layout, and turns
 * visibility hints into lazy loading. The first time the fragment has its view and is visible to
 * the user, lazyLoad runs once, and onVisibilityChanged then reports each show and hide. Hints
 * that arrive before onViewCreated are ignored by setUserVisibleHint and picked up in
 * onViewCreated through getUserVisibleHint. onDestroy resets the flags, detaches the presenter and
 * unbinds the views.
 */
package com.fentavel.kindergarten.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * <br/>类描述:所有Fragment基类，Fragment需要继承自BaseFragment
 * <br/>功能详细描述:
 *
 */

public abstract class BaseFragment<P extends MvpPresenter> extends RxFragment implements MvpView {

    protected P presenter;

    private Unbinder unbinder;

    /**
     * 表示当前Fragment的布局是否可重用
     */
    private boolean viewReusable;
    /**
     * 表示当前Fragment是否是首次可见
     */
    private boolean firstVisible;
    /**
     * 表示当前Fragment是否处于可见状态
     */
    private boolean currentlyVisible;

    private boolean presenterAttached;

    private View rootView;

    /**
     * Puts the flags in their start state; called from onCreate and onDestroy, so lazyLoad can run
     * once per creation.
     */
    private void resetState() {
        currentlyVisible = false;
        firstVisible = true;
        rootView = null;
        viewReusable = true;
    }

    /**
     * 设置 Presenter
     */
    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected void initPresenter() {
        presenter = createPresenter();
        if (null != presenter) {
            presenterAttached = true;
            presenter.attachView(this);
        }
    }

    protected void lazyLoad() {
    }


    @Override
    public void showToast(@NonNull String message) {
        com.coder.zzq.smartshow.toast.SmartToast.show(message);
    }

    protected void onVisibilityChanged(boolean isVisibleToUser) {
    }

    @Override
    public void showLoading() {
        // LoadingHelper's methods have empty bodies, so showLoading and hideLoading here draw
        // nothing.
        LoadingHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hideLoading(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
        initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder=ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
        if (presenterAttached)
            presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new one-second interval, disposed through bindFragment() when the
        // bound lifecycle event arrives.
        Observable.interval(1, TimeUnit.SECONDS)
            .doOnDispose(() -> {
            })
            .compose(bindFragment())
            .subscribe();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        /*
          如果viewReusable为false，则每次都重新加载布局
          否则，用已加载的布局
         */
        if (this.rootView == null) {
            //记录当前布局到内存中，以供重用
            this.rootView = rootView;
            // Handles a hint that was set before the view existed, since setUserVisibleHint
            // returned early then.
            if (getUserVisibleHint()) {
                if (firstVisible) {
                    lazyLoad();
                    firstVisible = false;
                }
                onVisibilityChanged(true);
                currentlyVisible = true;
            }
        }
        // viewReusable stays true after resetState, so once rootView is recorded the stored view
        // replaces the parameter passed to super; rootView is cleared only in resetState, so a
        // view created again in the same instance does not rerun lazyLoad.
        if (viewReusable && this.rootView != null) {
            rootView = this.rootView;
        }
        super.onViewCreated(rootView, savedInstanceState);
    }

    /**
     * 可见性变化时回调，rootView 尚未记录时不做处理
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated records rootView the hint is only stored by super.
        if (rootView == null)
            return;


        // Example: hints true, false, false, true give lazyLoad plus onVisibilityChanged(true) on
        // the first, one onVisibilityChanged(false), nothing on the repeated false, then
        // onVisibilityChanged(true) again without lazyLoad.
        if (firstVisible && isVisibleToUser) {
            lazyLoad();
            firstVisible = false;
        }
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            currentlyVisible = true;
        } else if (currentlyVisible) {
            // Hiding clears currentlyVisible before the callback, while showing sets it after the
            // callback.
            currentlyVisible = false;
            onVisibilityChanged(false);
        }
    }

}

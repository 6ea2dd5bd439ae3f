/*
 * Passes HomePresenter's banner list to showBanners with no null or emptiness check.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.BannerBean;

import java.util.List;

import logging.core.Logger;

class BannerObserver extends RxObserver<List<BannerBean>> {
    BannerObserver(HomePresenter homePresenter, ContextMvpView view) {
        super(view);
        presenter = homePresenter;
    }

    @Override
    public void doNext(List<BannerBean> bannerBeans) {
        presenter.view.showBanners(bannerBeans);
    }

    @Override
    public void onError(Throwable e) {
        // Only onError is overridden. The view is not told of the failure, and the log text names
        // getBanner.
        super.onError(e);
        Logger.tag("HomePresenter").debug("getBanner");
    }
    final HomePresenter presenter;
}

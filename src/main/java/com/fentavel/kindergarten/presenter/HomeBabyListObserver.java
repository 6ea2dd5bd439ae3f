/*
 * Delivers the baby list fetched by HomePresenter.getBabyList to the presenter's current view. On
 * success showBabies gets the list as it is. On failure only the base onError runs, followed by a
 * debug log that names getBabyList.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.BabyBean;

import java.util.List;

import logging.core.Logger;

/**
 * Result of HomePresenter.getBabyList. The list goes to showBabies unchecked, null included.
 */
class HomeBabyListObserver extends RxObserver<List<BabyBean>> {
    HomeBabyListObserver(HomePresenter homePresenter, ContextMvpView view) {
        super(view);
        presenter = homePresenter;
    }

    @Override
    public void doNext(List<BabyBean> babyBeans) {
        presenter.view.showBabies(babyBeans);
    }

    /**
     * Hooks onError rather than doError, and does not notify the view.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.tag("HomePresenter").debug("getBabyList");
    }
    final HomePresenter presenter;
}

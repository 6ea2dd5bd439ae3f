/*
 * Delivers HomePresenter's dynamic feed to showDynamics. The caller's loading flag goes to
 * RxObserver, and HomePresenter passes true.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.DynamicBean;

import java.util.List;

import logging.core.Logger;

class DynamicListObserver extends RxObserver<List<DynamicBean>> {
    DynamicListObserver(HomePresenter homePresenter, ContextMvpView view, boolean showLoading) {
        // showLoading is handed to the two-argument RxObserver constructor unchanged.
        super(view, showLoading);presenter = homePresenter;
    }

    @Override
    public void doNext(List<DynamicBean> dynamicList) {
        // A null list is skipped, but an empty list still reaches showDynamics.
        if (dynamicList != null) {
            presenter.view.showDynamics(dynamicList);
        }
    }

    @Override
    public void doError() {
        super.doError();
        // Failure is only logged after the base handling, and the view gets no call of its own.
        Logger.tag("HomePresenter").debug("getDynamic");
    }
    final HomePresenter presenter;
}

/*
 * Handles the reply to HomePresenter.changeSchool. Success shows a fixed toast; a failure runs the
 * base onError and then logs "changeSchool". The presenter's view is looked up when the reply
 * arrives.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

/**
 * Result of HomePresenter.changeSchool. Success toasts 切换成功; its payload is ignored.
 */
class HomeChangeSchoolObserver extends RxObserver<String> {
    HomeChangeSchoolObserver(HomePresenter homePresenter, ContextMvpView view) {
        super(view);
        presenter = homePresenter;
    }

    @Override
    public void doNext(String s) {
        presenter.view.showToast("切换成功");
    }

    /**
     * Failures run only the base onError, which toasts the error.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.tag("HomePresenter").debug("changeSchool");
    }
    final HomePresenter presenter;
}

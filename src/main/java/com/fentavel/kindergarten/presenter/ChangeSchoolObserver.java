package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

/**
 * Success logs the reply and toasts 切换成功. Errors are logged under another tag,
 * then go to the base handler.
 */
class ChangeSchoolObserver extends RxObserver<String> {

    ChangeSchoolObserver(SelectPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final SelectPresenter presenter;
    @Override
    public void doNext(String s) {
        Logger.tag("SelectPresenter").debug("changeSchool---"+s);
        presenter.view.showToast("切换成功");
    }
    @Override
    public void onError(Throwable e) {
        Logger.tag("UserPresenter").debug("onError");
        super.onError(e);
    }
};

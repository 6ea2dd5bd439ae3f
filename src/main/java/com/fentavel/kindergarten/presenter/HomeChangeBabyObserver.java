/*
 * Handles the reply to HomePresenter.changeBaby. A returned student brings a fixed success toast
 * and is then handed to the view's saveStudent. A failure runs the base onError and logs
 * "changeBaby".
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.User;

import logging.core.Logger;

/**
 * Result of HomePresenter.changeBaby, carrying the student that is now selected.
 */
class HomeChangeBabyObserver extends RxObserver<User.StudentBean> {
    HomeChangeBabyObserver(HomePresenter homePresenter, ContextMvpView view) {
        super(view);presenter = homePresenter;
    }

    @Override
    public void doNext(User.StudentBean bean) {
        presenter.view.showToast("切换宝宝成功");
        // The toast is already requested before saveStudent runs, so an exception thrown while
        // saving does not stop it.
        presenter.view.saveStudent(bean);

    }

    /**
     * A failure shows no toast. Only the base onError runs, and the view is not called.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.tag("HomePresenter").debug("changeBaby");
    }
    final HomePresenter presenter;
}

/*
 * Saves the logged-in user and then reports that user to LoginPresenter's view.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.User;

import logging.core.Logger;

class LoginObserver extends RxObserver<User> {
    LoginObserver(LoginPresenter loginPresenter, ContextMvpView view, boolean showLoading) {
        super(view, showLoading);presenter = loginPresenter;
    }

    @Override
    public void doNext(User user) {
        // A null user fails here, before anything is saved.
        Logger.tag("LoginActivity").debug(user.toString());
        // The save uses the view's Context and finishes before onLoginSuccess is called.
        UserManager.getInstance().saveUser(presenter.view.getContext(), user);
        presenter.view.onLoginSuccess(user);
    }
    final LoginPresenter presenter;
}

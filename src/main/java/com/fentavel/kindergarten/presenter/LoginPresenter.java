/*
 * Logs in with the phone, password and type read from LoginView at the moment of the call, with
 * the loading flag set.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    public void login() {
        subscribeResult(model.login(view.getPhone(), view.getPassword(), view.getType()), new LoginObserver(this, view, true));
    }
}

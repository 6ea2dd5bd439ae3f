/*
 * The presenter pulls phone, password and login type from the form through the getters, and on
 * success passes the returned User back.
 */
package com.fentavel.kindergarten.core.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.User;

/**
 * Login screen; the presenter reads the form from it.
 */
public interface LoginView extends ContextMvpView {

    String getPhone();

    String getPassword();

    int getType();

    void onLoginSuccess(User user);
}

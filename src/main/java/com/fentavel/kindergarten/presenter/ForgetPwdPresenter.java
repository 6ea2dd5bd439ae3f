/*
 * Each of its two calls passes the user's input straight to the model and subscribes a new
 * observer built with this presenter and the current view. sendCode reports back through
 * ForgetPwdSendCodeObserver, which calls onSendCodeSuccess or onCodeSendFailed.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.ForgetPwdView;

/**
 * Drives the forgot-password screen: sending a code and resetting the password.
 */
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {
    public void sendCode(String account) {
        subscribeResult(model.sendCode(account), new ForgetPwdSendCodeObserver(this, view));
    }

    /**
     * The new pwd and the SMS code go to the model as they are; nothing is checked here.
     */
    public void forgetPwd(String account, String pwd, String code) {
        subscribeResult(model.forgetPwd(account, pwd, code), new ForgetPwdObserver(this, view));
    }
}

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
     * pwd and againPwd are both passed to the model. Nothing here checks that they match.
     */
    public void forgetPwd(String account, String pwd, String againPwd) {
        subscribeResult(model.forgetPwd(account, pwd, againPwd), new ForgetPwdObserver(this, view));
    }
}

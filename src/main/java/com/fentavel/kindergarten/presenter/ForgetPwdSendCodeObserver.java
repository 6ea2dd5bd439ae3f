/*
 * Maps the result of a code request to the forgot-password view: a value means success and an
 * error means failure. Each outcome is logged under the tag "RegisterPresenter" just before the
 * view is told.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

/**
 * Turns the sendCode result of ForgetPwdPresenter into the view's success or fail callback. The
 * String payload is never read.
 */
class ForgetPwdSendCodeObserver extends RxObserver<String> {
    ForgetPwdSendCodeObserver(ForgetPwdPresenter forgetPwdPresenter, ContextMvpView view) {
        super(view);presenter = forgetPwdPresenter;
    }

    @Override
    public void doNext(String s) {
        Logger.tag("RegisterPresenter").debug("sendSuccess");
        // presenter.view is read when the result arrives, so the view attached at that moment is
        // the one notified.
        presenter.view.onSendCodeSuccess();
    }

    /**
     * onCodeSendFailed runs only after the base error handling.
     */
    @Override
    public void doError() {
        super.doError();
        Logger.tag("RegisterPresenter").debug("sendFail");
        presenter.view.onCodeSendFailed();
    }
    final ForgetPwdPresenter presenter;
}

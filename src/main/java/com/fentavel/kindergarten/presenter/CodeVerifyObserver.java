package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

/**
 * Maps the outcome of verifyCode to gotoRegister or onVerifyFail. The String payload itself is
 * not read.
 */
class CodeVerifyObserver extends RxObserver<String> {
    CodeVerifyObserver(CodePresenter codePresenter, ContextMvpView view) {
        super(view);presenter = codePresenter;
    }

    @Override
    public void doNext(String s) {
        Logger.tag("RegisterPresenter").debug("sendSuccess");
        presenter.view.gotoRegister();
    }

    /**
     * onVerifyFail runs after the base error handling.
     */
    @Override
    public void doError() {
        super.doError();
        Logger.tag("RegisterPresenter").debug("sendFail");
        presenter.view.onVerifyFail();
    }
    final CodePresenter presenter;
}

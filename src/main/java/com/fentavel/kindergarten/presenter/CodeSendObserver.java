/*
 * Reports whether sending a security code worked by calling onCodeSent or onCodeError on
 * CodePresenter's view.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

class CodeSendObserver extends RxObserver<String> {
    CodeSendObserver(CodePresenter codePresenter, ContextMvpView view) {
        super(view);presenter = codePresenter;
    }

    @Override
    public void doNext(String s) {
        // The String result is not used, and only the fact of success reaches the view.
        Logger.tag("RegisterPresenter").debug("sendSuccess");
        presenter.view.onCodeSent();
    }

    /**
     * onCodeError runs after the base error handling.
     */
    @Override
    public void doError() {
        super.doError();
        Logger.tag("RegisterPresenter").debug("sendFail");
        presenter.view.onCodeError();
    }
    final CodePresenter presenter;
}

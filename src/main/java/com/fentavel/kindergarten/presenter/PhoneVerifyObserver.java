/*
 * On success, sends VerifyPhoneView to the security code step. On error, calls onVerifyFail.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class PhoneVerifyObserver extends RxObserver<String> {
    PhoneVerifyObserver(PhonePresenter phonePresenter, ContextMvpView view) {
        super(view);presenter = phonePresenter;
    }

    @Override
    public void doNext(String s) {
        presenter.view.navigateToSecurityCode();
    }

    @Override
    public void doError() {
        super.doError();
        // onVerifyFail follows the base error handling. The String result is never read.
        presenter.view.onVerifyFail();
    }
    final PhonePresenter presenter;
}

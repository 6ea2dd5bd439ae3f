/*
 * Calls onResetSuccess when the password reset succeeds. The result string is ignored, and errors
 * get only RxObserver's base handling.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class ForgetPwdObserver extends RxObserver<String> {
    ForgetPwdObserver(ForgetPwdPresenter forgetPwdPresenter, ContextMvpView view) {
        super(view);
        presenter = forgetPwdPresenter;
    }

    @Override
    public void doNext(String s) {
        presenter.view.onResetSuccess();
    }
    final ForgetPwdPresenter presenter;
}

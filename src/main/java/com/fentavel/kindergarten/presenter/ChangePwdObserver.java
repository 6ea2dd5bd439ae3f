/*
 * Reports the result of ChangePwdPresenter.changePwd; any emitted string counts as success and its
 * content is never read.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class ChangePwdObserver extends RxObserver<String> {
    final ChangePwdPresenter presenter;

    ChangePwdObserver(ChangePwdPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(String s) {
        presenter.view.onChangeSucceeded();
    }

    @Override
    public void doError() {
        // The base error handling runs before the view's failure callback.
        super.doError();
        presenter.view.onChangeFailed();
    }
}

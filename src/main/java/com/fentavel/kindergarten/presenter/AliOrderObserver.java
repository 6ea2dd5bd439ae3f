/*
 * Delivers the order string from a PayPresenter request to the view's startPay, and passes the
 * caller's isShow flag on to RxObserver.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class AliOrderObserver extends RxObserver<String> {
    final PayPresenter presenter;

    AliOrderObserver(PayPresenter presenter, ContextMvpView view, boolean isShow) {
        // isShow is forwarded to RxObserver.
        super(view, isShow);
        this.presenter = presenter;
    }

    @Override
    public void doNext(String msg) {
        // The server's message string goes to the view unchanged.
        presenter.view.startPay(msg);
    }

    /**
     * Adds nothing to RxObserver's handling, and startPay is never called for a failed order.
     */
    @Override
    public void doError() {
        super.doError();
    }
}

/*
 * Passes the order JSON from a PayPresenter request to the view's startWxPay, and forwards the
 * caller's isShow flag to RxObserver.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class WxOrderObserver extends RxObserver<String> {
    final PayPresenter presenter;

    WxOrderObserver(PayPresenter presenter, ContextMvpView view, boolean isShow) {
        // isShow is forwarded to RxObserver.
        super(view, isShow);
        this.presenter = presenter;
    }

    @Override
    public void doNext(String json) {
        // The order JSON is passed to the view as received, without interpretation here.
        presenter.view.startWxPay(json);
    }

    /**
     * Only the base handling runs, and startWxPay is never called for a failed request.
     */
    @Override
    public void doError() {
        super.doError();
    }
}

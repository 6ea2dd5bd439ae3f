package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class PayStatusObserver extends RxObserver<String> {
    final PayPresenter presenter;

    PayStatusObserver(PayPresenter presenter, ContextMvpView view, boolean isShow) {
        // isShow is forwarded to RxObserver.
        super(view, isShow);
        this.presenter = presenter;
    }

    @Override
    public void doNext(String status) {
        // The status string is passed to the view as received, without interpretation here.
        presenter.view.startWxPay(status);
    }

    @Override
    public void doError() {
        super.doError();
    }
}

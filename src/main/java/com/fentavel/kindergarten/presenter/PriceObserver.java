/*
 * Shows the price list requested by PayPresenter on its view, logging under the PayPresenter tag
 * on both success and error.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.PriceBean;
import logging.core.Logger;

import java.util.List;

class PriceObserver extends RxObserver<List<PriceBean>> {
    final PayPresenter presenter;

    PriceObserver(PayPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<PriceBean> priceBeans) {
        Logger.tag("PayPresenter").debug("getPrice_model");
        // A null list is skipped without notice, so the view keeps whatever it showed before.
        if (priceBeans != null) {
            presenter.view.showPrices(priceBeans);
        }
    }

    @Override
    public void doError() {
        // Unlike the other observers here, the log line comes before the base error handling.
        Logger.tag("PayPresenter").debug("getPrice_model-doError");
        super.doError();
    }
}

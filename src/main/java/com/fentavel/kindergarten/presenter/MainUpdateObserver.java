/*
 * Hands the update check result from MainPresenter.checkVersion to the MainView, logging it first.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.UpdateBean;
import logging.core.Logger;

class MainUpdateObserver extends RxObserver<UpdateBean> {
    final MainPresenter presenter;

    MainUpdateObserver(MainPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(UpdateBean updateBean) {
        Logger.tag("MainPresenter").debug(updateBean.toString());
        // The view is re-read when the answer arrives and may be gone by then; in that case the
        // result is only logged.
        if (presenter.view != null) {
            presenter.view.onUpdateResult(updateBean);
        }
    }

    @Override
    public void doError() {
        super.doError();
        Logger.tag("MainPresenter").debug("doError");
    }
}

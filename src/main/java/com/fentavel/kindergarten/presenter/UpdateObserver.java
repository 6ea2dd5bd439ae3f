/*
 * Handles UserPresenter's version check. An update bean goes to showUpdate, and an error ends in a
 * fixed toast.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.UpdateBean;

import logging.core.Logger;

class UpdateObserver extends RxObserver<UpdateBean> {
    UpdateObserver(UserPresenter userPresenter, ContextMvpView view) {
        super(view);presenter = userPresenter;
    }

    @Override
    public void doNext(UpdateBean updateBean) {
        // toString is called before showUpdate, so a null bean fails here.
        Logger.tag("MainPresenter").debug(updateBean.toString());
        presenter.view.showUpdate(updateBean);
    }

    @Override
    public void doError() {
        super.doError();
        Logger.tag("MainPresenter").debug("doError");
        // This toast follows every doError call, whatever the failure was.
        presenter.view.showToast("已经是最新版本");
    }
    final UserPresenter presenter;
}

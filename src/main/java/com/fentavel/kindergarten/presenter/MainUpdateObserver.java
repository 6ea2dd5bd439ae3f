package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.UpdateBean;
import f.a.b_2;

/**
 * Handles the checkGrade response for MainPresenter.
 */
class MainUpdateObserver extends RxObserver<UpdateBean> {
    final MainPresenter presenter;

    MainUpdateObserver(MainPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(UpdateBean updateBean) {
        b_2.a("MainPresenter").c(updateBean.toString());
        // Skips the update prompt when the presenter no longer holds a view.
        if (presenter.view != null) {
            presenter.view.onUpdateResult(updateBean);
        }
    }

    @Override
    public void doError() {
        super.doError();
        b_2.a("MainPresenter").c("doError");
    }
}

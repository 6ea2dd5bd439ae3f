/*
 * Passes the list from SelectPresenter.getBabyList to the view's showBabies. No error hook is
 * overridden, so failures get RxObserver's handling only.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.BabyBean;

import java.util.List;

class BabyListObserver extends RxObserver<List<BabyBean>> {
  final SelectPresenter presenter;
  BabyListObserver(SelectPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<BabyBean> babyBeans) {
        presenter.view.showBabies(babyBeans);
    }


};

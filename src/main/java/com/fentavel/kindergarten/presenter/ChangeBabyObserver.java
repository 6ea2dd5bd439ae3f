package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.ui.view.ISelectClassView;
import com.fentavel.kindergarten.http.RxObserver;

/**
 * Success only shows a toast; the view gets no other callback after the switch.
 */
class ChangeBabyObserver extends RxObserver<String> {
  final SelectPresenter presenter;
  ChangeBabyObserver(SelectPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(String s) {
       ((ISelectClassView)presenter.view).showToast("切换宝宝成功");
    }


}

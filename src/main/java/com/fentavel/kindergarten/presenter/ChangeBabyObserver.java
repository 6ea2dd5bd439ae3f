/*
 * Confirms a switch made by SelectPresenter.changeBaby with a fixed toast. The returned student
 * object is ignored, and errors get RxObserver's handling only.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.User;

class ChangeBabyObserver extends RxObserver<User.StudentBean> {
  final SelectPresenter presenter;
  ChangeBabyObserver(SelectPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(User.StudentBean student) {
       presenter.view.showToast("切换宝宝成功");
    }


}

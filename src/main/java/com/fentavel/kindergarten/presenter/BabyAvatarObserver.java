package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.User;

import f.a.b_2;

/**
 * Receives the updated student record after UserPresenter.updateBabyAvatar and hands it to the
 * view.
 */
class BabyAvatarObserver extends RxObserver<User.StudentBean> {
    BabyAvatarObserver(UserPresenter userPresenter, ContextMvpView view) {
        super(view);presenter = userPresenter;
    }

    @Override
    public void doNext(User.StudentBean student) {
        // student must not be null, because toString is called on it before the view is updated.
        b_2.a("UserFragment").c(student.toString());
        presenter.view.showStudent(student);
    }

    @Override
    public void doError() {
        super.doError();
        b_2.a("UserFragment").c("doError");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        b_2.a("UserFragment").c("doError" + e.getMessage());
    }
    final UserPresenter presenter;
}

/*
 * Takes the student bean that updateBabyAvatar returns and passes it to showStudent. Failures are
 * only logged.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.User;

import logging.core.Logger;

class BabyAvatarObserver extends RxObserver<User.StudentBean> {
    BabyAvatarObserver(UserPresenter userPresenter, ContextMvpView view) {
        super(view);presenter = userPresenter;
    }

    @Override
    public void doNext(User.StudentBean student) {
        // student must not be null, because toString is called on it before the view is updated.
        Logger.tag("UserFragment").debug(student.toString());
        // The bean is handed to the view as returned, with no check beyond the toString call
        // above.
        presenter.view.showStudent(student);
    }

    @Override
    public void doError() {
        // doError and onError both log the text doError, and onError adds the exception message.
        // Neither one tells the view.
        super.doError();
        Logger.tag("UserFragment").debug("doError");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.tag("UserFragment").debug("doError" + e.getMessage());
    }
    final UserPresenter presenter;
}

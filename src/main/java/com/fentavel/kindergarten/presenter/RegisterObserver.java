/*
 * Finishes registration. On success it stores the returned user through UserManager with the
 * view's context and then calls onRegisterSuccess; on failure it runs the base handling and then
 * onRegisterFailed.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.User;

class RegisterObserver extends RxObserver<User> {

    RegisterObserver(RegisterPresenter presenter, ContextMvpView view, boolean needShowDialog) {
        super(view, needShowDialog);
        this.presenter = presenter;
    }

    final RegisterPresenter presenter;

    @Override
    public void doNext(User user) {
        // Saving comes first, so the user is already stored when the view reacts to success.
        UserManager.getInstance().saveUser(presenter.view.getContext(),user);
        presenter.view.onRegisterSuccess();
    }
    @Override
    public void doError() {
        super.doError();
        presenter.view.onRegisterFailed();
    }
};

package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import f.a.b_2;

/**
 * Result of HomePresenter.changeSchool. A success payload is ignored and nothing is sent to the
 * view.
 */
class ChangeSchoolObserver2 extends RxObserver<String> {
    ChangeSchoolObserver2(HomePresenter homePresenter, ContextMvpView view) {
        super(view);
        presenter = homePresenter;
    }

    @Override
    public void doNext(String s) {
    }

    /**
     * Failures run only the base onError. The view is not told either way.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        b_2.a("HomePresenter").c("changeSchool");
    }
    final HomePresenter presenter;
}

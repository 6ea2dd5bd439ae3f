package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ClassAttendanceBean;

/**
 * Shows attendance for the requested class, date and page. Failures stop at the base handler and
 * leave the view untouched.
 */
class ClassAttendanceObserver extends RxObserver<ClassAttendanceBean> {

    ClassAttendanceObserver(ClassAttendancePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final ClassAttendancePresenter presenter;
    @Override
    public void doNext(ClassAttendanceBean classAttendanceBean) {
        presenter.view.onAttendanceLoaded(classAttendanceBean);
    }

    @Override
    public void doError() {
        super.doError();

    }
}

/*
 * Delivers teacher attendance from TeacherPresenter.getTeacherAttendance to the view's
 * showAttendance and logs each arrival.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.TeacherListAttendanceBean;

import logging.core.Logger;

class TeacherAttendanceObserver extends RxObserver<TeacherListAttendanceBean> {

    TeacherAttendanceObserver(TeacherPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final TeacherPresenter presenter;

    @Override
    public void doNext(TeacherListAttendanceBean attendanceBean) {
        Logger.tag("TeacherPresenter").debug("doNext");
        presenter.view.showAttendance(attendanceBean);
    }

    @Override
    public void onError(Throwable e) {
        // The base onError runs first, followed by a debug log that records no details of the
        // throwable.
        super.onError(e);
        Logger.tag("TeacherPresenter").debug("onError");
    }


}

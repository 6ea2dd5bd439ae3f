package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.AttendanceBean;

import java.util.List;

/**
 * Shows one child's attendance records from getClassAttendance, using the same view callback as the
 * month list observer.
 */
class AttendanceObserver extends RxObserver<List<AttendanceBean>> {
    final AttendancePresenter presenter;

    AttendanceObserver(AttendancePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<AttendanceBean> attendanceBeans) {
        presenter.view.showAttendance(attendanceBeans);
    }

}

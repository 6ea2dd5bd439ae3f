/*
 * Receives the month's attendance list requested by AttendancePresenter.getAttendance, logs its
 * size and hands it to the view's showAttendance; errors pass to RxObserver.onError unchanged.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.AttendanceBean;
import logging.core.Logger;

import java.util.List;

class AttendanceMonthObserver extends RxObserver<List<AttendanceBean>> {
    final AttendancePresenter presenter;

    AttendanceMonthObserver(AttendancePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<AttendanceBean> attendanceBeans) {
        Logger.tag("AttendanceMonthView").debug("doNext--" + attendanceBeans.size());
        // The view is read from the presenter when the result arrives, not taken from the
        // constructor argument.
        presenter.view.showAttendance(attendanceBeans);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }
}

/*
 * Shows the per-class attendance statistics fetched by ClassAttendanceStatisticsPresenter through
 * the view's showClassList. The list is passed on unchecked, null or empty included, and failures
 * get RxObserver's handling only.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ClassListAttendanceBean;

import java.util.List;

class ClassAttendanceStatisticsObserver extends RxObserver<List<ClassListAttendanceBean>> {

    ClassAttendanceStatisticsObserver(ClassAttendanceStatisticsPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    final ClassAttendanceStatisticsPresenter presenter;

    @Override
    public void doNext(List<ClassListAttendanceBean> classListAttendanceBeans) {
        presenter.view.showClassList(classListAttendanceBeans);
    }
}

/*
 * Delivers the courses from CoursePresenter.getCourse to the view's showCourses and logs how many
 * arrived.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.CourseBean;

import logging.core.Logger;

import java.util.List;

class CourseListObserver extends RxObserver<List<CourseBean>> {

    CourseListObserver(CoursePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    final CoursePresenter presenter;

    @Override
    public void doNext(List<CourseBean> courseBeans) {
        // size() is called on the list, so the list has to be non-null by this point.
        Logger.tag("CoursePresenter").debug("doNext"+"--"+courseBeans.size());
        presenter.view.showCourses(courseBeans);
    }

    @Override
    public void doError() {
        // The log line is written after the base handler has run.
        super.doError();
        Logger.tag("CoursePresenter").debug("doError");
    }
}

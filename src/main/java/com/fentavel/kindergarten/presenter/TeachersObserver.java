/*
 * Passes the teacher list loaded by EditCoursePresenter.getTeachers to the view's showTeachers.
 * There is no error override, so failures get RxObserver's handling only.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.Teacher;

import java.util.List;

class TeachersObserver extends RxObserver<List<Teacher>> {

    TeachersObserver(EditCoursePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final EditCoursePresenter presenter;
    @Override
    public void doNext(List<Teacher> teachers) {
        presenter.view.showTeachers(teachers);
    }

}

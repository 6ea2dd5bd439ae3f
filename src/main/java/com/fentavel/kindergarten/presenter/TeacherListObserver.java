/*
 * Delivers the teacher list fetched for AddCoursePresenter to its view.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.Teacher;

import java.util.List;

/**
 * Result of AddCoursePresenter.getTeachers. The list goes to showTeachers unchecked, null included.
 */
class TeacherListObserver extends RxObserver<List<Teacher>> {
    TeacherListObserver(AddCoursePresenter coursePresenter, ContextMvpView view) {
        // No loading flag is passed, so the single-argument RxObserver constructor is used.
        super(view);presenter = coursePresenter;
    }

    @Override
    public void doNext(List<Teacher> teachers) {
        // Errors reach only RxObserver's base handling.
        presenter.view.showTeachers(teachers);
    }
    final AddCoursePresenter presenter;
}

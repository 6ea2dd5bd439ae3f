package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.Teacher;

import java.util.List;

/**
 * Result of CoursePresenter2.getTeachers. The list goes to showTeachers unchecked, null included.
 */
class TeacherListObserver extends RxObserver<List<Teacher>> {
    TeacherListObserver(CoursePresenter2 coursePresenter, ContextMvpView view) {
        super(view);presenter = coursePresenter;
    }

    @Override
    public void doNext(List<Teacher> teachers) {
        presenter.view.showTeachers(teachers);
    }
    final CoursePresenter2 presenter;
}

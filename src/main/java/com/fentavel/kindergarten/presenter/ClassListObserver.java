/*
 * Feeds the class list requested by ClassAttendancePresenter.getClasses into the attendance view's
 * onClassesLoaded. The doError override adds nothing to the base handling, so a failed load leaves
 * the view as it was.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.ui.view.ClassAttendanceView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

class ClassListObserver extends RxObserver<List<ClassBean>> {

    ClassListObserver(ClassAttendancePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    final ClassAttendancePresenter presenter;

    @Override
    public void doNext(List<ClassBean> classBeans) {
        ((ClassAttendanceView) presenter.view).onClassesLoaded(classBeans);
    }

    @Override
    public void doError() {
        super.doError();

    }
}

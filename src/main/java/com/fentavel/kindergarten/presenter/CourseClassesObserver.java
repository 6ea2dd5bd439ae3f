/*
 * Delivers the classes loaded by CoursePresenter.getClasses to the course view's showClasses. On
 * error it does only the base handling and adds nothing of its own.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

class CourseClassesObserver extends RxObserver<List<ClassBean>> {

    CourseClassesObserver(CoursePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final CoursePresenter presenter;
    @Override
    public void doNext(List<ClassBean> classBeans) {
        presenter.view.showClasses(classBeans);
    }

    @Override
    public void doError() {
        super.doError();

    }
}

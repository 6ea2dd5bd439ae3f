/*
 * Shows HomePresenter's school list, but only when the list holds at least one school.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.SchoolBean;

import java.util.List;

import logging.core.Logger;

class SchoolObserver extends RxObserver<List<SchoolBean>> {
    SchoolObserver(HomePresenter homePresenter, ContextMvpView view) {
        super(view);
        presenter = homePresenter;
    }

    @Override
    public void doNext(List<SchoolBean> schoolBeans) {
        // A null list and an empty list both skip showSchools. The dynamic feed behaves
        // differently and still shows an empty list.
        if (schoolBeans != null && schoolBeans.size() > 0) {
            presenter.view.showSchools(schoolBeans);
        }
    }

    @Override
    public void doError() {
        super.doError();
        // Failure is only logged, and the view gets no call.
        Logger.tag("HomePresenter").debug("getSchool");
    }
    final HomePresenter presenter;
}

/*
 * Delivers the school list from SelectPresenter.getSchool to the view.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.SchoolBean;

import logging.core.Logger;

import java.util.List;

class SchoolsObserver extends RxObserver<List<SchoolBean>> {
    final SelectPresenter presenter;
    SchoolsObserver(SelectPresenter schoolPresenter, ContextMvpView view) {
        super(view);
        this.presenter = schoolPresenter;
    }


    @Override
    public void doNext(List<SchoolBean> schoolBeans) {
        // A null or empty list is dropped, so showSchools never receives either and the view keeps
        // its previous content.
        if(schoolBeans!=null&&schoolBeans.size()>0){
            presenter.view.showSchools(schoolBeans);
        }
    }

    @Override
    public void doError() {
        // Logs before delegating to the base handler.
        Logger.tag("SelectPresenter").debug("doError");
        super.doError();

    }



}

/*
 * Tells the edit-course view through onEditSuccess that EditCoursePresenter.updateCourse
 * succeeded. The reply text is not used, and failures get the base handling.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

class UpdateCourseObserver extends RxObserver<String> {

    UpdateCourseObserver(EditCoursePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final EditCoursePresenter presenter;
    @Override
    public void doNext(String s) {
        Logger.tag("EditCoursePresenter").debug("doNext");
        presenter.view.onEditSuccess();
    }

}

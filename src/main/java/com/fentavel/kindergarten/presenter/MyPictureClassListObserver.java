/*
 * Takes the class list from MyPicturePresenter.loadClasses and gives it to the view's showClasses
 * without a check, so null or empty lists arrive as they are. The view is reached through the
 * presenter when the result arrives; the constructor's view goes only to RxObserver.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

/**
 * Shows classes loaded by MyPicturePresenter.
 */
class MyPictureClassListObserver extends RxObserver<List<ClassBean>> {
    final MyPicturePresenter presenter;

    MyPictureClassListObserver(MyPicturePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<ClassBean> classBeans) {
        presenter.view.showClasses(classBeans);
    }

    /**
     * Only the base handling runs on failure, so the view gets no class-specific error callback.
     */
    @Override
    public void doError() {
        super.doError();
    }
}

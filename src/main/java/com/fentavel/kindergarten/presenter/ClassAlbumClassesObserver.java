/*
 * Hands the class list from ClassAlbumPresenter.getClasses to the class-album view's
 * onClassesLoaded.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.ui.view.ClassAlbumView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

class ClassAlbumClassesObserver extends RxObserver<List<ClassBean>> {

    ClassAlbumClassesObserver(ClassAlbumPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final ClassAlbumPresenter presenter;
    @Override
    public void doNext(List<ClassBean> classBeans) {
        ((ClassAlbumView) presenter.view).onClassesLoaded(classBeans);
    }

    /**
     * No view callback runs on failure, so the view gets nothing beyond the base handling and
     * keeps its earlier class list.
     */
    @Override
    public void doError() {
        super.doError();

    }
};

/*
 * Delivers the album data from ClassAlbumPresenter.getClassAlbums to the view's onAlbumsLoaded as
 * one ClassAlbumBean. Errors fall through to RxObserver's own handling, with no view callback.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.ui.view.ClassAlbumView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ClassAlbumBean;

class ClassAlbumObserver extends RxObserver<ClassAlbumBean> {

    ClassAlbumObserver(ClassAlbumPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final ClassAlbumPresenter presenter;
    @Override
    public void doNext(ClassAlbumBean bean) {

        ((ClassAlbumView) presenter.view).onAlbumsLoaded(bean);
    }


};

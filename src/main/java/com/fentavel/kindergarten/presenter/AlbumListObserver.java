/*
 * Feeds the album list result into AlbumListPresenter's view. Success passes the list to
 * showAlbumList, and failure ends in onLoadError.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;

import java.util.List;

import logging.core.Logger;

/**
 * Result of AlbumListPresenter.getAlbumList with showLoading true. The list is passed on unchecked.
 */
class AlbumListObserver extends RxObserver<List<AlbumBean>> {
    AlbumListObserver(AlbumListPresenter albumPresenter, ContextMvpView view, boolean showLoading) {
        // showLoading goes to the two-argument RxObserver constructor unchanged.
        super(view, showLoading);
        presenter = albumPresenter;
    }

    @Override
    public void doNext(List<AlbumBean> albumBeans) {
        presenter.view.showAlbumList(albumBeans);
    }

    @Override
    public void doError() {
        // The base error handling runs first, then the log line, and onLoadError is called last.
        super.doError();
        Logger.tag("AlbumListPresenter").debug("doError");
        presenter.view.onLoadError();
    }
    final AlbumListPresenter presenter;
}

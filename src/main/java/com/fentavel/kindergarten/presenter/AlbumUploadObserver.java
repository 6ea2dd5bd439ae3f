/*
 * Turns an album upload result into either onUploadSuccess or onUploadFail on AlbumListPresenter's
 * view.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

/**
 * Upload result for AlbumListPresenter.uploadImages. The String payload is not passed to the view.
 */
class AlbumUploadObserver extends RxObserver<String> {
    AlbumUploadObserver(AlbumListPresenter albumPresenter, ContextMvpView view) {
        super(view);presenter = albumPresenter;
    }

    @Override
    public void doNext(String s) {
        // The view is told of success before the server's string is written to the log.
        presenter.view.onUploadSuccess();
        Logger.tag("AlbumActivity").debug(s);
    }

    @Override
    public void doError() {
        // onUploadFail is called only after the base error handling has returned.
        super.doError();
        presenter.view.onUploadFail();
    }
    final AlbumListPresenter presenter;
}

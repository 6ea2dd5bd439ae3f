/*
 * Reports the result of ClassAlbumPresenter.uploadImages to the class-album view. Success calls
 * onUploadSuccess and then logs the reply; failure runs the base handling and then onUploadFailed.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.ui.view.ClassAlbumView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

class UploadImagesObserver extends RxObserver<String> {

    UploadImagesObserver(ClassAlbumPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    final ClassAlbumPresenter presenter;

    @Override
    public void doNext(String s) {
        ((ClassAlbumView) presenter.view).onUploadSuccess();
        // Logged after the view callback, under a tag that differs from the presenter's.
        Logger.tag("AlbumActivity").debug(s);
    }
    @Override
    public void doError() {
        super.doError();
        ((ClassAlbumView) presenter.view).onUploadFailed();
    }
}

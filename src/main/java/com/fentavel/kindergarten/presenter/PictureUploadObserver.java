package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

/**
 * Result of PictureUploadPresenter.uploadImages. The view only closes the loader that its submit
 * press opened, on success or error.
 */
class PictureUploadObserver extends RxObserver<String> {
    PictureUploadObserver(PictureUploadPresenter pictureUploadPresenter, ContextMvpView view) {
        super(view);presenter = pictureUploadPresenter;
    }

    @Override
    public void doNext(String s) {
        presenter.view.hideLoading();
        Logger.tag("AddPictureActivity").debug("model--" + s);
    }

    @Override
    public void doError() {
        presenter.view.hideLoading();
    }
    final PictureUploadPresenter presenter;
}

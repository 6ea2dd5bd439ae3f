package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import f.a.b_2;

/**
 * Result of PictureUploadPresenter.uploadImages. The view gets no callback on success, and errors
 * use only the base handling.
 */
class PictureUploadObserver extends RxObserver<String> {
    PictureUploadObserver(PictureUploadPresenter pictureUploadPresenter, ContextMvpView view) {
        super(view);presenter = pictureUploadPresenter;
    }

    @Override
    public void doNext(String s) {
        b_2.a("AddPictureActivity").c("model--" + s);
    }
    final PictureUploadPresenter presenter;
}

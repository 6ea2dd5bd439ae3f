package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import f.a.b_2;

/**
 * Upload result for AlbumPresenter2.uploadImages. The String payload is not passed to the view.
 */
class AlbumUploadObserver extends RxObserver<String> {
    AlbumUploadObserver(AlbumPresenter2 albumPresenter, ContextMvpView view) {
        super(view);presenter = albumPresenter;
    }

    @Override
    public void doNext(String s) {
        presenter.view.onUploadSuccess();
        b_2.a("AlbumActivity").c(s);
    }

    /**
     * onUploadFail follows the base error handling.
     */
    @Override
    public void doError() {
        super.doError();
        presenter.view.onUploadFail();
    }
    final AlbumPresenter2 presenter;
}

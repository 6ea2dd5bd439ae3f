/*
 * Reports an image upload from MyPicturePresenter to the view. Any reply string means success and
 * is logged under "AlbumActivity". Any error means failure, reported after RxObserver's own
 * handling.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import logging.core.Logger;

class MyPictureUploadObserver extends RxObserver<String> {
    /**
     * The view is looked up through this presenter when the result arrives.
     */
    final MyPicturePresenter presenter;

    MyPictureUploadObserver(MyPicturePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The view hears of success before the server's reply string is logged.
     */
    @Override
    public void doNext(String s) {
        presenter.view.onUploadSuccess();
        Logger.tag("AlbumActivity").debug(s);
    }

    /**
     * Base error handling runs before the view hears of the failure.
     */
    @Override
    public void doError() {
        super.doError();
        presenter.view.onUploadFail();
    }
}

/*
 * Receives the reply to an add-album request from AlbumPresenter and reports the outcome to the
 * create-album view. Success calls onCreateSuccess; failure runs the base error handling and then
 * onCreateFailed.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.ui.view.CreateAlbumView;
import com.fentavel.kindergarten.http.RxObserver;

class AddAlbumObserver extends RxObserver<String> {

    AddAlbumObserver(AlbumPresenter presenter, ContextMvpView view, boolean needShowDialog) {
        super(view, needShowDialog);
        this.presenter = presenter;
    }
    final AlbumPresenter presenter;
    @Override
    public void doNext(String s) {
        ((CreateAlbumView)presenter.view).onCreateSuccess();

    }
    @Override
    public void doError() {
        // The base handling runs before the view's failure callback.
        super.doError();
        ((CreateAlbumView)presenter.view).onCreateFailed();
    }
}

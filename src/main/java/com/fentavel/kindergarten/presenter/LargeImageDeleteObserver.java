package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

class LargeImageDeleteObserver extends RxObserver<String> {
    LargeImageDeleteObserver(LargeImagePresenter largeImagePresenter, ContextMvpView view) {
        super(view);
        presenter = largeImagePresenter;
    }

    /**
     * The returned message is shown first, then setResultAndFinish. A failure calls neither and
     * leaves only the base handling.
     */
    @Override
    public void doNext(String s) {
        Logger.tag("LargeImagePresenter").debug(s);
        presenter.view.showToast(s);
        presenter.view.setResultAndFinish();
    }
    final LargeImagePresenter presenter;
}

/*
 * Reports the feedback outcome as a boolean to FeedbackPresenter's view.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class FeedbackObserver extends RxObserver<String> {
    FeedbackObserver(FeedbackPresenter feedbackPresenter, ContextMvpView view) {
        super(view);presenter = feedbackPresenter;
    }

    @Override
    public void doNext(String s) {
        presenter.view.feedbackResult(true);
    }

    @Override
    public void onError(Throwable e) {
        // This class overrides onError rather than doError, so false is sent after RxObserver's
        // own onError handling has run.
        super.onError(e);
        presenter.view.feedbackResult(false);
    }
    final FeedbackPresenter presenter;
}

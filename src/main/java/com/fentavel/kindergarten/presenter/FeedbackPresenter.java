/*
 * Sends the feedback content to the model, and FeedbackObserver then reports true or false to
 * FeedBackView.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.FeedBackView;

public class FeedbackPresenter extends BasePresenter<FeedBackView> {
    public void feedback(String content) {
        subscribeResult(model.feedBack(content), new FeedbackObserver(this, view));
    }
}

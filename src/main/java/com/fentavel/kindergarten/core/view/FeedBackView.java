/*
 * One callback telling the feedback screen whether sending succeeded.
 */
package com.fentavel.kindergarten.core.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Feedback screen.
 */
public interface FeedBackView extends ContextMvpView {

    void feedbackResult(boolean success);
}

/*
 * Receives a story's details as one string to display.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Story details screen.
 */
public interface IStoryDetailsView extends ContextMvpView {

    void showDetails(String details);
}

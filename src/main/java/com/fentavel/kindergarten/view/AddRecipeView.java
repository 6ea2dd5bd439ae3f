/*
 * Only a successful add is reported; failure has no callback.
 */
package com.fentavel.kindergarten.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Add-recipe screen.
 */
public interface AddRecipeView extends ContextMvpView {

    void onAddRecipeSuccess();
}

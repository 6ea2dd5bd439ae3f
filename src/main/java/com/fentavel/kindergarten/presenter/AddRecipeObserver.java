/*
 * Calls onAddRecipeSuccess on AddRecipePresenter's view when the add succeeds. The String result
 * is never read, and failures get only RxObserver's base handling.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class AddRecipeObserver extends RxObserver<String> {
    AddRecipeObserver(AddRecipePresenter recipePresenter, ContextMvpView view) {
        super(view);presenter = recipePresenter;
    }

    @Override
    public void doNext(String s) {
        presenter.view.onAddRecipeSuccess();
    }
    final AddRecipePresenter presenter;
}

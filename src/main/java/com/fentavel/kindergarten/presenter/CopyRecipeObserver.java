/*
 * Handles the reply to RecipePresenter.copyRecipe by logging it and showing a fixed toast.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

class CopyRecipeObserver extends RxObserver<String> {

    CopyRecipeObserver(RecipePresenter presenter, ContextMvpView view, boolean needShowDialog) {
        // needShowDialog comes from RecipePresenter, which always passes true.
        super(view, needShowDialog);
        this.presenter = presenter;
    }
    final RecipePresenter presenter;
    @Override
    public void doNext(String s) {
        Logger.tag("RecipePresenter").debug("doNext"+"--"+s);
        presenter.view.showToast("复制成功");
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first, and the throwable is logged afterwards under the
        // RecipePresenter tag.
        super.onError(e);
        Logger.tag("RecipePresenter").error(e);
    }
}

/*
 * Shows the recipes fetched by RecipePresenter.getRecipe and logs how many there were. On error
 * the base handling runs first and the throwable is logged afterwards.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.RecipeBean;

import logging.core.Logger;

import java.util.List;

class RecipeListObserver extends RxObserver<List<RecipeBean>> {

    RecipeListObserver(RecipePresenter presenter, ContextMvpView view, boolean needShowDialog) {
        super(view, needShowDialog);
        this.presenter = presenter;
    }
    final RecipePresenter presenter;
    @Override
    public void doNext(List<RecipeBean> recipeBeans) {
        // size() is called before showRecipes, so the list has to be non-null here.
        Logger.tag("RecipePresenter").debug("doNext"+"--"+recipeBeans.size());
        presenter.view.showRecipes(recipeBeans);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.tag("RecipePresenter").error(e);
    }

}

/*
 * Fetches and copies recipes for a given date. Both requests pass needShowDialog true, and the
 * date goes to the model unchanged.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.RecipeView;

import logging.core.Logger;

public class RecipePresenter extends BasePresenter<RecipeView> {
    public void getRecipe(String date){
        Logger.tag("RecipePresenter").debug("date=="+date);
        subscribeResult(model.getRecipe(date),new RecipeListObserver(this,view,true));
    }
    public void copyRecipe(String date){
        subscribeResult(model.copyRecipe(date),new CopyRecipeObserver(this,view,true));
    }

}

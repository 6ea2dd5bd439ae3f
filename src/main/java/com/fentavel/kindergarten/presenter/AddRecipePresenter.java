/*
 * Posts one recipe entry for the add-recipe screen. It logs the call, then subscribes the model
 * request with an AddRecipeObserver bound to this presenter and its current view.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.view.AddRecipeView;

import java.util.List;

import logging.core.Logger;

public class AddRecipePresenter extends BasePresenter<AddRecipeView> {
    /**
     * time, date, type and the recipe strings are forwarded unchanged. AddRecipeObserver reports
     * only success.
     */
    public void addRecipe(String time, String date, int type, List<String> recipes) {
        Logger.tag("AddRecipePresenter").debug("addRecipe");
        // The view reference is read now, so the observer keeps whichever view is attached at the
        // moment of the call.
        subscribeResult(model.addRecipe(time, date, type, recipes), new AddRecipeObserver(this, view));
    }
}

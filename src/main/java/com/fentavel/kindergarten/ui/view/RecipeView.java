/*
 * Gets the recipe list in a single callback, with no separate error or empty callback.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.RecipeBean;

import java.util.List;

/**
 * Recipe screen.
 */
public interface RecipeView extends ContextMvpView {

    void showRecipes(List<RecipeBean> recipeBeans);
}

/*
 * Counts finished image uploads, which arrive as message 22. When the count equals
 * imagePaths.size(), it shows loading and sends the recipe's publish time, content text, meal type
 * and the uploaded paths collected so far to the presenter.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;


 class AddRecipeHandler extends Handler {
  final AddRecipeActivity activity;

  AddRecipeHandler(AddRecipeActivity activity) {
   super();
   this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
   super.handleMessage(message);
   if (message.what == 22) {
    activity.uploadCount = activity.uploadCount + 1;
    if (activity.uploadCount == activity.imagePaths.size()) {
     activity.showLoading();
     activity.presenter.addRecipe(activity.publishTime,activity.contentView.getText().toString(), activity.mealType, activity.uploadedPaths);
    }
   }
  }
 }

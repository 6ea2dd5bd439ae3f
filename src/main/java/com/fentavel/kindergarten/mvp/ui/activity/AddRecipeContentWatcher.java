/*
 * Caps recipe content at 70 characters. After any edit longer than that, the content view is cut
 * back, the cursor is moved to its end and a toast is shown.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

 class AddRecipeContentWatcher implements TextWatcher {
  final AddRecipeActivity activity;

  AddRecipeContentWatcher(AddRecipeActivity activity) {
   super();
   this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
   if (editable.length() > 70) {
    // A 75-character paste keeps characters 0 to 69. The call that setText triggers sees length 70
    // and stops.
    activity.contentView.setText(editable.subSequence(0, 70));
    activity.contentView.requestFocus();
    activity.contentView.setSelection(activity.contentView.getText().length());
    activity.showToast("最多70个字");
   }
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {

  }
 }

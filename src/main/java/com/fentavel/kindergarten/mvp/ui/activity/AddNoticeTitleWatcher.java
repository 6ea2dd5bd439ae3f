/*
 * Caps the notice title at 40 characters. After any edit longer than that, the title view is cut
 * back, the cursor is moved to its end and a toast explains the limit.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

 class AddNoticeTitleWatcher implements TextWatcher {
  final AddNoticeActivity activity;

  AddNoticeTitleWatcher(AddNoticeActivity activity) {
   super();
   this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
   if (editable.length() > 40) {
    // This setText runs the watcher again, but the text is now 40 long, so the cut happens only
    // once. A 45-character paste keeps characters 0 to 39.
    activity.titleView.setText(editable.subSequence(0, 40));
    activity.titleView.requestFocus();
    activity.titleView.setSelection(activity.titleView.getText().length());
    activity.showToast("标题最多40个字");
   }
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {

  }
 }

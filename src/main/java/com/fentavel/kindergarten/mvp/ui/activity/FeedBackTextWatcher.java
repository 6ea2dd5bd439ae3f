package com.fentavel.kindergarten.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caps the feedback text at 200 characters.
 */
class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 200) {
            // setText runs this watcher again with the 200 kept characters.
            activity.contentView.setText(s.subSequence(0, 200));
            activity.contentView.setSelection(200);
            activity.showToast("最多200个字");
        }
    }
}

package com.fentavel.kindergarten.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
    final InputBarHelper helper;

    InputTextWatcher(InputBarHelper helper) {
        this.helper = helper;
    }

    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The text is trimmed, so whitespace-only input counts as empty. Send shows only when
        // there is visible text, and the voice toggle takes its place otherwise.
        String inputString = helper.inputText.getText().toString().trim();
        if (inputString.length() > 0) {
            helper.sendButton.setVisibility(View.VISIBLE);
            helper.toggleButton.setVisibility(View.GONE);
        } else {
            helper.sendButton.setVisibility(View.GONE);
            helper.toggleButton.setVisibility(View.VISIBLE);
        }
    }
}

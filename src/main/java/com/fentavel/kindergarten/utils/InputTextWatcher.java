/*
 * Swaps the send and toggle buttons as the text changes: non-blank text shows send, blank text
 * shows the toggle.
 */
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
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The text is trimmed first, so "  " counts as blank and keeps the toggle, while "hi "
        // shows send. The text is read from the field itself, not from the callback's arguments.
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

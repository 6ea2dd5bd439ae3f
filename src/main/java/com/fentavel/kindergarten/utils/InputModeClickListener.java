/*
 * Flips between voice and text entry: with the record button showing it returns to text and opens
 * the keyboard; otherwise it switches to voice and closes the tool and record panels.
 */
package com.fentavel.kindergarten.utils;

import android.view.View;

class InputModeClickListener implements View.OnClickListener {
    final InputBarHelper helper;

    InputModeClickListener(InputBarHelper helper) {
        this.helper = helper;
    }

    public void onClick(View view) {
        if (helper.recordButton.isShown()) {
            helper.showTextInput();
            helper.inputText.requestFocus();
            helper.showKeyboard();
            return;
        }
        helper.inputText.clearFocus();
        helper.switchToVoice();
        helper.hideToolPanel();
        helper.hideRecordPanel();
    }
}

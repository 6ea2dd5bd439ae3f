/*
 * Handles the voice toggle button: it switches to text input, then shows the record panel in place
 * of tools and opens the extra panel if needed. When the record panel is already open in a shown
 * extra panel, it closes the extra panel and reopens the keyboard instead. Opening from an open
 * keyboard pins the container height and restores its weight after 200 ms; opening with no
 * keyboard skips both.
 */
package com.fentavel.kindergarten.utils;

import android.view.View;

class PanelToggleClickListener implements View.OnClickListener {
    final InputBarHelper helper;

    PanelToggleClickListener(InputBarHelper helper) {
        this.helper = helper;
    }

    public void onClick(View view) {
        helper.inputText.clearFocus();
        helper.showTextInput();
        if (helper.extraPanel.isShown()) {
            if (!helper.recordPanel.isShown()) {
                helper.showRecordPanel();
                helper.hideToolPanel();
                return;
            } else {
                helper.resetInputContainer();
                helper.hideExtraPanel(true);
            }
        } else {
            if (!helper.isKeyboardShown()) {
                helper.showRecordPanel();
                helper.hideToolPanel();
                helper.showExtraPanel();
                return;
            } else {
                helper.hideToolPanel();
                helper.showRecordPanel();
                helper.resetInputContainer();
                helper.showExtraPanel();
            }
        }
        helper.restoreWeightLater();
    }
}

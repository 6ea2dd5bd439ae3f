/*
 * Handles the "more" icon, choosing by which of the tool and record panels is shown. The tool
 * panel alone toggles the extra panel open or closed. The record panel alone is swapped for the
 * tool panel, with the extra panel left as it is. When both or neither are shown, control falls to
 * the end: tools are shown, the record panel is hidden, text input returns, and the extra panel is
 * toggled.
 */
package com.fentavel.kindergarten.utils;

import android.view.View;

import com.fentavel.kindergarten.R;

class MoreButtonClickListener implements View.OnClickListener {
    final InputBarHelper helper;

    MoreButtonClickListener(InputBarHelper helper) {
        this.helper = helper;
    }

    public void onClick(View view) {
        helper.inputText.clearFocus();
        if (!helper.toolPanel.isShown()) {
            if (!helper.recordPanel.isShown()) {

            } else {
                helper.showToolPanel();
                helper.hideRecordPanel();
                helper.showTextInput();
                return;
            }
        } else if (helper.toolPanel.isShown() && !helper.recordPanel.isShown()) {
            helper.moreIcon.setImageResource(R.mipmap.ic_image_text_add);
            if (helper.extraPanel.isShown()) {
                helper.resetInputContainer();
                helper.hideExtraPanel(true);
            } else {
                // With no keyboard open there is nothing to swap, so the panel opens without
                // pinning the container or scheduling the weight restore.
                if (!helper.isKeyboardShown()) {
                    helper.showExtraPanel();
                    return;
                } else {
                    helper.resetInputContainer();
                    helper.showExtraPanel();
                }
            }
            helper.restoreWeightLater();
            return;
        }
        helper.showToolPanel();
        helper.hideRecordPanel();
        helper.showTextInput();
        if (helper.extraPanel.isShown()) {
            helper.resetInputContainer();
            helper.hideExtraPanel(true);
        } else {
            if (!helper.isKeyboardShown()) {
                helper.showExtraPanel();
                return;
            } else {
                helper.resetInputContainer();
                helper.showExtraPanel();
            }
        }
        helper.restoreWeightLater();
    }
}

/*
 * Tapping the text field while the extra panel is open closes the panel and brings the keyboard
 * back, with the input container's height pinned during the swap.
 */
package com.fentavel.kindergarten.utils;

import android.view.MotionEvent;
import android.view.View;

import com.fentavel.kindergarten.R;

class EditTextTouchListener implements View.OnTouchListener {
    final InputBarHelper helper;

    EditTextTouchListener(InputBarHelper helper) {
        this.helper = helper;
    }

    public boolean onTouch(View view, MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_UP && helper.extraPanel.isShown()) {
            helper.resetInputContainer();
            helper.hideExtraPanel(true);
            helper.moreIcon.setImageResource(R.mipmap.ic_image_text_add);
            // This delay and the one inside restoreWeightLater add up, so weight 1 returns about
            // 400 ms after the tap.
            helper.inputText.postDelayed(new ResetWeightTask(this), 200L);
        }
        // Returning false lets the field still handle the touch itself, for cursor placement and
        // focus.
        return false;
    }
}

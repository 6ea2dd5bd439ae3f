/*
 * Gives the input container weight 1 again, so it again shares free space after
 * resetInputContainer had set it to 0.
 */
package com.fentavel.kindergarten.utils;

import android.widget.LinearLayout;

class RestoreWeightTask implements Runnable {
    final InputBarHelper helper;

    RestoreWeightTask(InputBarHelper helper) {
        this.helper = helper;
    }

    public void run() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.helper.inputContainer.getLayoutParams();
        params.weight = 1.0F;
    }
}

/*
 * Runs after the touch listener's 200 ms delay and schedules the weight restore, which waits a
 * further 200 ms.
 */
package com.fentavel.kindergarten.utils;

class ResetWeightTask implements Runnable {
    final EditTextTouchListener listener;

    ResetWeightTask(EditTextTouchListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.helper.restoreWeightLater();
    }
}

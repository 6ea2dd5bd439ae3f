/*
 * Delivers a deferred single tap. GLFrameSurface posts message 0 with a 600 ms delay and removes
 * it on a double tap, so only a tap with no second tap reaches the click listener.
 */
package com.dratelor.ivbaby.video;

import android.os.Handler;
import android.os.Message;

class ClickHandler extends Handler {
        final GLFrameSurface surface;

        ClickHandler(GLFrameSurface surface) {
                this.surface = surface;
        }

        @Override
        public void handleMessage(Message msg) {
                if (null != surface.clickListener) {
                        surface.clickListener.onClick(surface);
                }
        }
}

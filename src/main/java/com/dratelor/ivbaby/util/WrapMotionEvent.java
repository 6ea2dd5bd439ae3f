/*
 * Thin wrapper that forwards action and position queries to the held MotionEvent.
 */
package com.dratelor.ivbaby.util;

import android.view.MotionEvent;

/** Gives the gesture code one view of a touch event, single or multi pointer. */
public class WrapMotionEvent {

    private final MotionEvent event;

    private WrapMotionEvent(MotionEvent event) {
        this.event = event;
    }

    public static WrapMotionEvent wrap(MotionEvent event) {
        return new WrapMotionEvent(event);
    }

    public int getAction() {
        // Returns the raw action, pointer-index bits included, so callers mask it themselves.
        return event.getAction();
    }

    public float getX() {
        return event.getX();
    }

    public float getY() {
        return event.getY();
    }

    public float getX(int pointerIndex) {
        // pointerIndex must be below the event's pointer count, or the MotionEvent call fails.
        return event.getX(pointerIndex);
    }

    public float getY(int pointerIndex) {
        return event.getY(pointerIndex);
    }
}

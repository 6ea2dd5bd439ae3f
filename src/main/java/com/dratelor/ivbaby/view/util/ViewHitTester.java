/*
 * Lets callers pass a finger movement rather than a scroll direction when asking about horizontal
 * scrolling.
 */
package com.dratelor.ivbaby.view.util;

import android.view.View;

public class ViewHitTester {

    /**
     * True when v can still scroll its content against a finger that moved dx pixels (a finger
     * moving right, dx > 0, needs content scrolled left, so the direction is -dx).
     */
    public static boolean canScrollHorizontally(View v, int dx) {
        // For example, dx = 30 asks canScrollHorizontally(-30), which is true if the content can
        // still scroll toward its start.
        return v.canScrollHorizontally(-dx);
    }
}

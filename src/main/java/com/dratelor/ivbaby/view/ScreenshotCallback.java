/*
 * Takes the renderer's screenshot, scales it if asked, and posts it to the play listener through
 * the view's handler.
 */
package com.dratelor.ivbaby.view;

import android.graphics.Bitmap;

import com.dratelor.ivbaby.video.FrameRenderer;

/**
 * Screenshot requested by setVideoFit. With videoFit the picture is scaled to the view's size.
 * It is handed to the play listener on the main thread.
 */
class ScreenshotCallback implements FrameRenderer.ScreenshotListener {

    final IvPlayView view;
    final boolean videoFit;

    ScreenshotCallback(IvPlayView view, boolean videoFit) {
        this.view = view;
        this.videoFit = videoFit;
    }

    @Override
    public void onScreenshot(Bitmap bitmap) {
        // Scales only once the view has a size; with a width or height of 0 the original bitmap is
        // passed unchanged. The scaling runs on whatever thread delivers the screenshot.
        Bitmap shot = videoFit && view.getWidth() > 0 && view.getHeight() > 0
                ? Bitmap.createScaledBitmap(bitmap, view.getWidth(), view.getHeight(), true)
                : bitmap;
        view.handler.post(() -> {
            // The listener is read when the post runs, so one that was cleared in the meantime
            // gets nothing.
            if (view.playListener != null) {
                view.playListener.onSnapshot(shot);
            }
        });
    }
}

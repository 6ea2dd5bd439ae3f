/*
 * Turns the pixels read by FrameRenderer.captureScreenshot into an ARGB_8888 Bitmap on a
 * TaskExecutor thread. It flips the bottom-up GL rows and swaps red and blue, then passes the
 * bitmap to the renderer's screenshot listener on that same thread.
 */
package com.dratelor.ivbaby.video;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * 截图任务
 *
 */
class ScreenshotTask implements Runnable {
        final FrameRenderer renderer;
        final int height;
        final int width;
        final int[] pixels;

        ScreenshotTask(FrameRenderer renderer, int height, int width, int[] pixels) {
                this.renderer = renderer;
                this.height = height;
                this.width = width;
                this.pixels = pixels;
        }

        @Override
        public void run() {

                // 上下翻转，并交换红蓝通道
                int i = 0;
                // Each row in the top half is swapped with its mirror row. (height + 1) / 2 also
                // converts the middle row of an odd height: for height 5, i runs 0 to 2 and row 2
                // pairs with itself.
                for (i = 0; i < (height + 1) / 2; i++) {

                        int index1 = i * width;
                        int index2 = (height - i - 1) * width;
                        int j;

                        for (j = 0; j < width; j++) {

                                // Both values are read before either write, so a row paired with
                                // itself is converted exactly once.
                                int temp = pixels[index1 + j];
                                int col = pixels[index2 + j];

                                // Keeps alpha and green and swaps the low and high colour bytes.
                                // Example: 0xFF0000FF becomes 0xFFFF0000.
                                pixels[index1 + j] = col & 0xFF00FF00 | ((col << 16) & 0xFF0000) | ((col >> 16) & 0xFF);

                                pixels[index2 + j] = temp & 0xFF00FF00 | ((temp << 16) & 0xFF0000) | ((temp >> 16) & 0xFF);

                        }

                }

                Bitmap bitmap;

                try {
                        // Builds the bitmap from the converted ints, which are now in ARGB order,
                        // top row first.
                        bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                        Log.e("GL", "get screen shot, create bitmap oom", e);
                        return;
                }

                // The listener runs on the executor thread, not on the UI thread.
                if (null != renderer.screenshotListener) {
                        renderer.screenshotListener.onScreenshot(bitmap);// 获取到图片
                }
        }

}

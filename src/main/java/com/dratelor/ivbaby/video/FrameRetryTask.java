/*
 * Re-submits a frame to FrameRenderer.feedFrame after a delay, for frames that arrived before the
 * plane buffers existed. Each attempt that still finds no buffers schedules another task 1000 ms
 * later, so a frame is retried for roughly 30 seconds at most; once feedFrame finds its buffers,
 * it resets the counter.
 */
package com.dratelor.ivbaby.video;

/**
 * 缓冲区未就绪时延迟重新送帧
 *
 */
class FrameRetryTask implements Runnable {

        final FrameRenderer renderer;
        /**
         * Holds the caller's array by reference, so the retry sees its contents as they are when
         * the task runs.
         */
        final byte[] data;
        final int width;
        final int height;
        final int yStride;
        final int uvStride;
        final int yLength;
        final int uLength;
        final int vLength;

        FrameRetryTask(FrameRenderer renderer, byte[] data,
                                   int width, int height, int yStride, int uvStride, int yLength,
                                   int uLength, int vLength) {

                this.renderer = renderer;
                this.data = data;
                this.width = width;
                this.height = height;
                this.yStride = yStride;
                this.uvStride = uvStride;
                this.yLength = yLength;
                this.uLength = uLength;
                this.vLength = vLength;
        }

        @Override
        public void run() {

                // retryCount belongs to the renderer and is shared, so retries for different
                // frames all use up the same limit of 30.
                renderer.retryCount++;

                if (renderer.retryCount <= 30) {

                        renderer.feedFrame(data,
                                        width, height, yStride, uvStride, yLength, uLength,
                                        vLength);

                }
        }

}

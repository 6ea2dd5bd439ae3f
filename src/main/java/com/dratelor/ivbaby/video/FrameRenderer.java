/*
 * Renders planar YUV frames with OpenGL ES 2.0. setFrameSize sizes three plane buffers. feedFrame
 * copies a frame's Y, U and V planes into them and requests a render. onDrawFrame, on the GL
 * thread, uploads the planes through GLProgram and draws inside a viewport derived from scale and
 * pan. The feeding thread and the GL thread share the plane buffers, so both synchronize on this
 * renderer. A screenshot request is only a flag checked after each draw: the pixels are read on
 * the GL thread and converted by ScreenshotTask elsewhere.
 */
package com.dratelor.ivbaby.video;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;

import com.dratelor.ivbaby.util.TaskExecutor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FrameRenderer implements GLSurfaceView.Renderer {

    private GLProgram program = new GLProgram();



    /**
     * 图形缩放
     */
    private float scale = 1.0f;

    /**
     * 图形平移
     */
    private int panX = 0;
    /**
     * panX and panY are a pan delta that applyViewport adds on every draw until setPan changes
     * them; GLFrameSurface sets them to 0 when the finger lifts.
     */
    private int panY = 0;

    /**
     * Accumulated pan in pixels, without the centering offset; applyViewport adds the delta to it
     * each draw and stores the clamped result back.
     */
    PointF pan = new PointF(0.0f, 0.0f);

    /**
     * 当前View的大小
     */
    private int surfaceWidth;
    /**
     * Written by onSurfaceChanged; they stay 0 until the surface has been sized.
     */
    private int surfaceHeight;

    private int screenWidth;
    /**
     * Only checked for being positive in setFrameSize.
     */
    private int screenHeight;

    /**
     * 当前视频帧的大小
     */
    private int frameWidth;
    /**
     * Compared in setFrameSize so that the plane buffers are reallocated only when the frame
     * dimensions change.
     */
    private int frameHeight;

    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    /**
     * The three plane buffers are replaced only as a trio under the lock, so onDrawFrame never
     * sees a mix of old and new buffers.
     */
    private ByteBuffer vBuffer;

    private GLSurfaceView glView;
    private RenderListener frameListener;

    public FrameRenderer(RenderListener frameListener,
                         GLSurfaceView glView, DisplayMetrics metrics) {

        this.frameListener = frameListener;
        this.glView = glView;

        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;

    }


    /**
     * 设置缩放比例
     *
     * @param value
     */
    public void setScale(float value) {
        if (value > 0.0f) {
            scale = value;
        }
    }

    /**
     * 设置平移坐标
     *
     * @param hPan
     * @param vPan
     */
    public void setPan(int hPan, int vPan) {
        panX = hPan;
        panY = vPan;
    }

    public interface ScreenshotListener {
        public void onScreenshot(Bitmap bitmap);
    }

    ScreenshotListener screenshotListener;

    public void setScreenshotListener(ScreenshotListener screenshotListener) {
        this.screenshotListener = screenshotListener;
    }

    private boolean screenshotRequested = false;

    public void requestScreenshot() {
        screenshotRequested = true;
    }

    /**
     * 设置当前播放的视频大小，不是播放View的大小
     */
    public void setFrameSize(int width, int height, int ySize,
                             int uSize, int vSize) {
        // If any size is invalid, everything is skipped except the onFrameReady call at the end.
        if (width > 0 && height > 0 && ySize >= 0 && uSize >= 0 && vSize >= 0) {
            if (screenWidth > 0 && screenHeight > 0) {
                // The vertex buffers are rebuilt on every call once screen metrics are positive,
                // not only when the size changes.
                program.createBuffers(GLProgram.DEFAULT_VERTICES);
            }
            // If only the plane sizes change while width and height stay the same, the old buffers
            // are kept; the fits checks in feedFrame then reject any plane too large for them.
            if (width != frameWidth || height != frameHeight) {
                frameWidth = width;
                frameHeight = height;

                try {

                    synchronized (this) {
                        yBuffer = ByteBuffer.allocate(ySize);
                        uBuffer = ByteBuffer.allocate(uSize);
                        vBuffer = ByteBuffer.allocate(vSize);
                    }
                } catch (OutOfMemoryError oom) {
                    oom.printStackTrace();
                }

            }
        }

        // Called for every frame, including frames whose sizes were rejected.
        frameListener.onFrameReady();
    }

    /**
     * Counts FrameRetryTask attempts; FrameRetryTask gives up after 30. The counter is shared by
     * every pending retry, not kept per frame, and feedFrame resets it to 0 once the buffers
     * exist.
     */
    int retryCount = 0;

    /**
     * True when count bytes starting at offset lie inside src and dst still has room for them.
     * offset is a long, so sums such as yLength + uLength + i * uvStride cannot overflow int.
     * Example: src length 100, offset 90, count 20 gives 110 > 100, so the result is false.
     */
    private static boolean fits(byte[] src, long offset, int count, ByteBuffer dst) {
        return count >= 0 && offset >= 0 && offset + count <= src.length
                && count <= dst.remaining();
    }

    /**
     * 视频帧送去播放，缓冲区未就绪时1秒后重试
     */
    public void feedFrame(final byte[] data, int width,
                          int height, int yStride, int uvStride, final int yLength,
                          int uLength, int vLength) {
        // The buffers are null until setFrameSize has allocated them. The frame is then retried
        // after 1000 ms; the array is held by reference, so the retry copies whatever the array
        // holds at that time.
        if (yBuffer == null || uBuffer == null ||
                vBuffer == null) {

            TaskExecutor.executeDelayed(
                    new FrameRetryTask(this, data, width, height,
                            yStride, uvStride, yLength, uLength,
                            vLength), 1000);

            return;
        }
        retryCount = 0;
        synchronized (this) {

            // clear() sets position to 0 and limit to capacity, so each frame writes from the
            // start and fits sees the full capacity.
            yBuffer.clear();
            uBuffer.clear();
            vBuffer.clear();

            // The rows are packed, so each plane is copied with one put. U starts at yLength and V
            // at yLength + uLength. Example: for 640x480 with yLength 307200 and uLength 76800, U
            // starts at 307200 and V at 384000.
            if (width == yStride) {

                // Every check runs before any put, so an oversized plane drops the whole frame
                // without writing anything and without requesting a render.
                if (!fits(data, 0, yLength, yBuffer)
                        || !fits(data, (long) yLength, uLength, uBuffer)
                        || !fits(data, (long) yLength + uLength, vLength, vBuffer)) {
                    return;
                }

                yBuffer.put(data, 0, yLength);

                uBuffer.put(data, yLength, uLength);
                vBuffer.put(data, yLength + uLength, vLength);

            } else {

                // Padded rows: width bytes of each Y row are read from i * yStride and the padding
                // is dropped. Example: with width 640 and yStride 704, row 1 is read from offset
                // 704 and lands at 640.
                int i = 0;
                for (i = 0; i < height; i++) {
                    if (!fits(data, (long) i * yStride, width, yBuffer)) {
                        return;
                    }
                    yBuffer.put(data, (i * yStride), width);
                    // Chroma has half as many rows, so U and V rows are copied only in the first
                    // height / 2 iterations, each width / 2 bytes wide; a height of 481 gives 240
                    // chroma rows. A failing check here returns early but leaves the rows already
                    // copied in place.
                    if (i < (height / 2)) {
                        if (!fits(data, (long) yLength + (long) i * uvStride, width / 2, uBuffer)
                                || !fits(data, (long) yLength + uLength + (long) i * uvStride,
                                width / 2, vBuffer)) {
                            return;
                        }
                        uBuffer.put(data, (yLength + (i * uvStride)),
                                width / 2);
                        vBuffer.put(data, (yLength + uLength + (i * uvStride)),
                                width / 2);
                    }
                }
            }

        }
        // 手动刷新
        glView.requestRender();

    }


    @Override
    public void onDrawFrame(final GL10 gl) {
        synchronized (this) {
            // Before the first setFrameSize nothing is drawn, but a pending screenshot is still
            // taken.
            if (yBuffer != null) {

                // The puts in feedFrame left each position at the end of the data; rewinding to 0
                // lets GLProgram read each plane from its start.
                yBuffer.position(0);
                uBuffer.position(0);
                vBuffer.position(0);

                // 更新 数据

                program.buildTextures(yBuffer,

                        uBuffer,

                        vBuffer, frameWidth, frameHeight);

                // 清屏为黑色

                GLES20.glClearColor(0, 0, 0, 1);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                // Runs after the clear, so the whole surface is black and only the viewport area
                // shows the frame.
                applyViewport();

                program.drawFrame();
            }
        }
        // Runs outside the lock and after drawing, so it reads the frame just drawn.
        captureScreenshot(0, 0, gl);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.i("Gl", "GLFrameRenderer :: onSurfaceChanged");
        // Covers the whole surface for now; applyViewport replaces this viewport on every draw.
        GLES20.glViewport(0, 0, width, height);

        surfaceWidth = width;
        surfaceHeight = height;

    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.i("Gl", "GLFrameRenderer :: onSurfaceCreated");
        // The program is built once per GLProgram instance, even if the surface is created again.
        if (!program.isProgramBuilt()) {
            program.buildProgram();
            Log.i("Gl", "GLFrameRenderer :: buildProgram done");
        }
    }


    /**
     * 有截图请求时读取当前画面，在后台生成图片
     */
    private void captureScreenshot(int x, int y, GL10 gl) throws OutOfMemoryError {
        // The flag is consumed here on the GL thread; requestScreenshot only sets it.
        if (!screenshotRequested) {
            return;
        }
        screenshotRequested = false;
        int width = glView.getWidth();
        int height = glView.getHeight();
        // One int per pixel; for example, 1080x1920 gives 2,073,600 ints, about 8.3 MB.
        int size = width * height;
        int[] pixels;
        IntBuffer buffer;
        try {
            pixels = new int[size];
            buffer = IntBuffer.wrap(pixels);
            ((Buffer) buffer).position(0);
        } catch (OutOfMemoryError e) {
            Log.e("GL", "get screen shot, allocate buffer oom", e);
            return;
        }
        try {
            // Reads RGBA bytes into ints with the GL origin at the bottom left. The rows therefore
            // come out bottom-up, and on a little-endian device red sits in the low byte;
            // ScreenshotTask undoes both.
            gl.glReadPixels(x, y, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
        } catch (GLException e) {
            return;
        }
        // The flip and the bitmap creation run on TaskExecutor so that they do not stall the GL
        // thread.
        TaskExecutor.execute(new ScreenshotTask(this, height, width, pixels));
    }


    /**
     * 设置视口
     */
    private void applyViewport() {
        float ratio = (float) surfaceHeight / (float) surfaceWidth;

        int scaleWidth = (int) (surfaceWidth * scale);
        // Caps the scaled viewport width at 3386 px; the height is then derived from this capped
        // width.
        if (scaleWidth > 3386) {
            scaleWidth = 3386;
        }
        // Keeps the surface's aspect ratio. Example: a 1080x1920 surface at scale 2 gives
        // scaleWidth 2160 and scaleHeight 3840.
        int scaleHeight = (int) (ratio * scaleWidth);

        int offsetX = 0;
        int offsetY = 0;

        // Above scale 1 the enlarged viewport is centered with negative offsets: with the numbers
        // above, offsetX is -540 and offsetY is -960. Below scale 1 the offsets are positive, e.g.
        // scale 0.5 with width 1080 gives offsetX 270.
        if (scale > 1) {
            offsetX = -((scaleWidth - surfaceWidth) / 2);
            offsetY = -((scaleHeight - surfaceHeight) / 2);
        } else if (scale > 0 && scale < 1) {
            offsetX = (int) (surfaceWidth * scale / 2.0f);
            offsetY = (int) (surfaceHeight * scale / 2.0f);
        }

        // Combines the current delta, the accumulated pan and the centering offset into the
        // viewport origin.
        int viewportX = panX + (int) pan.x + offsetX;
        int viewportY = panY + (int) pan.y + offsetY;

        // Stops the viewport's far edge from moving inside the surface. Example: with scaleWidth
        // 2160 and width 1080, viewportX -1200 gives 1200 + 1080 > 2160, so it becomes -1080. At
        // scale 1 any nonzero value ends up at 0, and below scale 1 both clamps also end at 0.
        if (Math.abs(viewportX) + (surfaceWidth) > scaleWidth) {

            viewportX = -(scaleWidth - surfaceWidth);
        }

        // Stops the near edge from moving inside the surface; a positive origin would expose the
        // background.
        if (viewportX > 0) {

            viewportX = 0;
        }

        if (Math.abs(viewportY) + (surfaceHeight) > scaleHeight) {

            viewportY = -(scaleHeight - surfaceHeight);

        }

        if (viewportY > 0) {

            viewportY = 0;}

        // 记录去掉居中偏移后的平移量
        pan.set(viewportX - offsetX, viewportY - offsetY);

        GLES20.glViewport(viewportX, viewportY, scaleWidth, scaleHeight);
    }

}

/*
 * Shows its drawable through an image matrix built from two parts: a fit-centre base computed from
 * the drawable and view sizes, with the user's zoom matrix applied after it. The pinch, drag and
 * double-tap handlers only edit zoom. Every change goes through update, which rebuilds the shown
 * matrix and then shifts both matrices so the picture stays within bounds. Size changes and new
 * drawables also rerun update.
 */
package com.fentavel.kindergarten.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView that fits its picture in the centre; pinch zooms it 1x to 4x, a drag moves the
 * zoomed picture (never past its edges), a double tap fits it again.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    /**
     * This is the gesture transform applied after the fit, so a scale of 1 means "fitted". It
     * receives only uniform scales and translations.
     */
    private Matrix zoom;
    /**
     * Reused as the final image matrix on every update and rebuilt from scratch each time.
     */
    private final Matrix shown = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoom = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                zoom.getValues(values);
                // Since zoom only holds uniform scales and translations, MSCALE_X is the whole
                // zoom factor.
                float current = values[Matrix.MSCALE_X];
                // Clamps this step so the product stays between 1 and MAX_SCALE. At a current zoom
                // of 3.5, a detector factor of 1.5 becomes 4/3.5 ≈ 1.14, ending at 4. At a current
                // zoom of 1, a pinch-in factor of 0.8 becomes 1.
                float factor = Math.max(1f / current, Math.min(detector.getScaleFactor(), MAX_SCALE / current));
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                update();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances run opposite to the finger, so negating them moves the picture
                // with the finger; update then pulls it back if an edge would leave a gap.
                zoom.postTranslate(-distanceX, -distanceY);
                update();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Identity leaves only the fit, so a double tap returns the picture to fitted and
                // centred.
                zoom.reset();
                update();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before zoom exists.
        if (zoom != null) {
            zoom.reset();
            update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true keeps the rest of each gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Shows the picture fitted to the view, then zoomed; keeps it covering the view where it is
     * larger and centred where it is smaller.
     */
    private void update() {
        Drawable drawable = getDrawable();
        int w = getWidth();
        int h = getHeight();
        // Before layout, or for a drawable with no intrinsic size, no fit can be computed, so the
        // matrix is left as it is.
        if (drawable == null || w == 0 || h == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF picture = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        shown.setRectToRect(picture, new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        shown.postConcat(zoom);
        // After mapping, picture holds the drawable's bounds on screen under the fit and the zoom.
        shown.mapRect(picture);
        // Per axis: a picture no wider than the view is centred, and a wider one is shifted only
        // if a gap has opened at an edge. For example, with a view 1000 wide and a picture
        // spanning 100..2100, left > 0, so dx = -100 and the left edge lands at 0.
        float dx = picture.width() <= w ? (w - picture.width()) / 2 - picture.left
                : picture.left > 0 ? -picture.left : picture.right < w ? w - picture.right : 0;
        float dy = picture.height() <= h ? (h - picture.height()) / 2 - picture.top
                : picture.top > 0 ? -picture.top : picture.bottom < h ? h - picture.bottom : 0;
        // The same shift goes into zoom so the correction persists and the next gesture starts
        // from the corrected position.
        zoom.postTranslate(dx, dy);
        shown.postTranslate(dx, dy);
        setImageMatrix(shown);
    }
}

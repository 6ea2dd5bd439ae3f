/*
 * Draws a faint full ring with a 90-degree white arc on top. Once spin is called, each draw moves
 * the arc 6 degrees and asks for the next animation frame, so it turns without a timer.
 */
package com.dratelor.ivbaby.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Spinner of LoadingDialog: an arc turning round a faint circle once spin() is called. */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp: 3 px at density 1 and 9 px at density 3.
        float width = 3 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        // Alpha 0x33 is 51 of 255, so the rim is white at about 20 percent opacity.
        rimPaint.setColor(0x33FFFFFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.WHITE);
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = barPaint.getStrokeWidth();
        // A stroke is drawn centred on its path. Insetting by the stroke width on every side keeps
        // it inside the padded area.
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Starting at angle - 90 puts the arc's start at the top when angle is 0, and it sweeps 90
        // degrees clockwise from there.
        canvas.drawArc(bounds, angle - 90, 90, false, barPaint);
        if (spinning) {
            // The modulo keeps the angle within 0 to 354. At 6 degrees per frame a full turn takes
            // 60 frames, about one second at 60 fps.
            angle = (angle + 6) % 360;
            postInvalidateOnAnimation();
        }
    }
}

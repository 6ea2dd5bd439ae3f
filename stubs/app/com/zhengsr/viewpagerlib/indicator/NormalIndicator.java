// Stand-in for zhengsr viewpagerlib's NormalIndicator: a row of dots marking the current page of a ViewPager.
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class NormalIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public NormalIndicator(Context context) {
        super(context);
    }

    /**
     * The attributes go only to View, so the dot colours and the dot size stay fixed below, while
     * the library's NormalIndicator takes them from XML attributes.
     */
    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the pager: one dot per page, the current one filled. */
    public void attach(ViewPager pager) {
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private float dot() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (dot() * (2 * count)) + getPaddingLeft() + getPaddingRight();
        int h = (int) dot() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = dot();
        float start = (getWidth() - d * (2 * count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFF5F86EB : Color.LTGRAY);
            canvas.drawCircle(start + d / 2 + i * 2 * d, getHeight() / 2f, d / 2, paint);
        }
    }
}

/*
 * Draws each day cell of the attendance week strip. Selected and scheme days get circles of radius
 * mRadius centred in the cell. The day number is drawn at the base text baseline, with a 6px dot
 * 5dp below it for selected and plain days; scheme days get no dot. Paints, cell size and the
 * baseline come from the WeekView base class.
 */
package com.fentavel.kindergarten.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.dratelor.ivbaby.util.DensityUtil;
import com.fentavel.kindergarten.R;

public class AttendanceWeekView extends WeekView {
    private int mRadius;
    private Paint circlePaint;
    public AttendanceWeekView(Context context) {
        super(context);
        // Software drawing is needed so the blur mask on mSelectedPaint is rendered.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
        // dot drawn under the selected day
        circlePaint = new Paint();
        circlePaint.setColor(ContextCompat.getColor(context, R.color.calendar_point));
        circlePaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onPreviewHook() {
        // For a 90x80 cell: 80 / 5 = 16, and 16 * 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // The circle is centred on the column's middle and the cell's vertical middle; the strip
        // has one row, so no y offset is used.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Drawn with the outline style that onPreviewHook sets.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final float mTextBaseLine = this.mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // Only the dots use this offset; the text itself stays on mTextBaseLine.
        float baselineY =mTextBaseLine+ DensityUtil.dp2px(5);
        if(isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mSelectTextPaint);
            canvas.drawCircle(cx, baselineY, 6, circlePaint);
        } else if (hasScheme) {
            // Every scheme day except today uses mSchemeTextPaint, whatever its month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine,calendar.isCurrentDay() ? mCurDayTextPaint:
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
        }else {
            Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, paint);
            // Plain days get their dot in mSelectedPaint, so it carries the selection colour and
            // glow, while the selected day's dot uses circlePaint.
            canvas.drawCircle(cx, baselineY, 6, mSelectedPaint);
        }



    }
}

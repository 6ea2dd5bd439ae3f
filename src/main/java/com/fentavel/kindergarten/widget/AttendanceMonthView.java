/*
 * Draws each day cell of the attendance month calendar. The selected day gets a blurred rounded
 * box, today gets a rounded box in mCurrentDayPaint, scheme days get a small dot in their scheme
 * colour, and the day number is drawn in a paint chosen by selection, scheme, weekend and month
 * state. The MonthView base class supplies the paints, cell size, text baseline and the x and y of
 * each cell, and calls these hooks for every cell. The constructor prepares the extra paints, and
 * onPreviewHook derives sizes from the cell dimensions.
 */
package com.fentavel.kindergarten.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.dratelor.ivbaby.util.DensityUtil;
import com.fentavel.kindergarten.R;

public class AttendanceMonthView extends MonthView {

    /**
     * Two fifths of the smaller cell side, computed in onPreviewHook.
     */
    private int mRadius;
    private Paint mCurrentDayPaint = new Paint();//当前天的画笔
    private Paint weekEndPaint;
    private Paint circlePaint;
    public AttendanceMonthView(Context context) {
        super(context);
        // BlurMaskFilter is not rendered on a hardware layer, so the view draws in software for
        // the selection glow to appear.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        // SOLID blur keeps the shape opaque and adds a soft 25px glow outside its edge.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
        circlePaint = new Paint();
        // This colour is only a start; onDrawScheme replaces it with each day's scheme colour.
        circlePaint.setColor(ContextCompat.getColor(context, R.color.calendar_point));
        circlePaint.setStyle(Paint.Style.FILL);
        //当前天的背景
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);//设置画笔的样式
        mCurrentDayPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_5F86EB));
        //周末的画笔
        weekEndPaint = new Paint();
        weekEndPaint.setStyle(Paint.Style.FILL);
        weekEndPaint.setTextAlign(Paint.Align.CENTER);
        weekEndPaint.setFakeBoldText(true);
        // The weekend text matches today's text size and is bold and centred, so it lines up with
        // the other numbers drawn at cx.
        weekEndPaint.setTextSize(mCurDayTextPaint.getTextSize());
        weekEndPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_weeken_day));
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs first: for a 100x60 cell, 60 / 5 = 12, and 12 * 2 = 24; for 58, 58
        // / 5 = 11, giving 22.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // The scheme paint is switched to an outline style.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
          // The box is 30dp wide, centred on the cell's horizontal middle and inset 8dp from its
          // top and bottom, with 10px corner radii.
          canvas.drawRoundRect(x + mItemWidth/2-DensityUtil.dp2px(15),y+ DensityUtil.dp2px(8),x + mItemWidth/2+DensityUtil.dp2px(15),y + mItemHeight-DensityUtil.dp2px(8),10,10,mSelectedPaint);
        return false;
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        circlePaint.setColor(calendar.getSchemeColor());
        // circlePaint is recoloured from getSchemeColor() on every call. The 6px dot sits 5dp below
        // the text baseline, offset by the row's y.
        canvas.drawCircle(x + mItemWidth / 2, mTextBaseLine+DensityUtil.dp2px(5)+y, 6, circlePaint);

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The row's y is added because the base baseline is for a single cell row.
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
      // Same 30dp box as the selected state, drawn in mCurrentDayPaint only when isCurrentMonth() and
      // isCurrentDay() are both true and the day is not selected.
      if (calendar.isCurrentMonth() && calendar.isCurrentDay() && !isSelected) {
              canvas.drawRoundRect(cx - DensityUtil.dp2px(15),y+ DensityUtil.dp2px(8),cx + DensityUtil.dp2px(15),y + mItemHeight-DensityUtil.dp2px(8),10,10,mCurrentDayPaint);
        }
        // Paint priority runs selected, then scheme, then weekend, then plain. A weekend day with
        // a scheme therefore uses the scheme paints unless its scheme is "休息".
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Days whose getScheme() equals "休息" use the weekend paint even when they have a scheme.
            // getScheme() must not be null here.
            if (calendar.getScheme().equals("休息")) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,weekEndPaint);
            } else {
                // For scheme days, today uses mCurDayTextPaint, other days of the shown month use
                // mSchemeTextPaint, and days of adjacent months use mOtherMonthTextPaint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }

        }else if (calendar.isWeekend()) {
            //周末
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,  weekEndPaint);
        }else {
            // Same order as for scheme days, but days of the shown month use mCurMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,  calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }



}

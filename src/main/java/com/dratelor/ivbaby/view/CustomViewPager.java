/*
 * A ViewPager that lets a visible child under the finger take a horizontal drag whenever that
 * child can still scroll in the drag's direction, and whose own paging can be turned off.
 * onInterceptTouchEvent records the X of ACTION_DOWN in mLastMotionX, then on each ACTION_MOVE
 * derives dx from it and asks canChildScrollAt, which walks the view tree recursively, converting
 * the touch point into each child's coordinates. onTouchEvent reads the flag set by setScanScroll,
 * so paging drags are swallowed while it is false.
 */
package com.dratelor.ivbaby.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dratelor.ivbaby.view.util.ViewHitTester;

/** 重写ViewPager,处理ViewPager与可横向滚动的子控件之间的触摸冲突 */
public class CustomViewPager extends ViewPager {

    /**
     * 是否可以左右滑动
     */
    private boolean scanScrollEnabled = true;

    /**
     * 上次触摸的X坐标
     */
    private float mLastMotionX;

    public CustomViewPager(Context context) {
        super(context);
    }

    /**
     * The int argument is ignored, so this behaves exactly like the single-argument constructor.
     */
    public CustomViewPager(Context context, int i) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
    }

    // 判断触点下是否有可见且能按 dx 方向横向滚动的子控件（递归查找），有则让子控件处理滑动事件，而不是viewpager
    protected final boolean canChildScrollAt(View v, int dx, int x, int y) {
        // A leaf view has no children to test; its own scrollability is checked by the loop in its
        // parent's call.
        if (!(v instanceof ViewGroup))
            return false;
        ViewGroup vg = (ViewGroup) v;
        // The parent's scroll offset is added so the point is in the same content coordinates as
        // child.getLeft() and the others. For example, x=100 with scrollX=300 gives 400, and a
        // child whose left is 380 is then entered with x=20.
        int scrollX = v.getScrollX();
        int scrollY = v.getScrollY();
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            // Right and bottom are exclusive, so a point on an edge shared by two children hits
            // only one of them. The checks short-circuit: visibility and scrolling are tested only
            // for a child that is hit, and recursion happens only when that child cannot scroll
            // itself.
            if (x + scrollX >= child.getLeft()
                    && x + scrollX < child.getRight()
                    && y + scrollY >= child.getTop()
                    && y + scrollY < child.getBottom()
                    && child.getVisibility() == View.VISIBLE
                    && (ViewHitTester.canScrollHorizontally(child, dx)
                    || canChildScrollAt(child, dx, x + scrollX - child.getLeft(), y
                    + scrollY - child.getTop()))) {
                return true;
            }
        }
        return false;
    }

    // 移动时若子控件还能横向滚动，则不拦截事件；多点按下时也不拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The mask strips the pointer-index bits, so a second finger's down event compares equal
        // to ACTION_POINTER_DOWN.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = MotionEventCompat.getX(ev,
                        MotionEventCompat.getActionIndex(ev));
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastMotionX is not updated on moves, so dx is measured from the down point
                // rather than from the previous move; a finger moving right gives a positive dx.
                int dx = (int) (x - mLastMotionX);
                int touchX = (int) x;
                int touchY = (int) y;
                boolean childCanScroll= canChildScrollAt(CustomViewPager.this,dx, touchX, touchY);
                // Returning here skips super.onInterceptTouchEvent, so the ViewPager neither
                // intercepts nor tracks this move, and the gesture stays with the child.
                if (childCanScroll)
                    return false;

                break;
        }
        // A second finger going down is never intercepted.
        if (MotionEvent.ACTION_POINTER_DOWN == (ev.getAction() & MotionEvent.ACTION_MASK)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onPageScrolled(int position,float offset,int offsetPixels) {
        super.onPageScrolled(position,offset,offsetPixels);
    }

    //viewpager是否可可以滑动（这个方法在touch事件中被调用）
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, the event is reported as consumed but never reaches ViewPager, so a drag
        // cannot move the pages.
        if (this.scanScrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return true;
        }
    }

    /**
     * @param enabled
     *            设置是否可以左右滑动
     * */
    public void setScanScroll(boolean enabled) {
        this.scanScrollEnabled = enabled;
    }

}

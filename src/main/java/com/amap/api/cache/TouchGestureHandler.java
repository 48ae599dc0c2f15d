/*
 * Extends the base gesture handler with two-finger tracking and screen-edge detection. After the
 * base update, updateGesture compares the previous and current events. Only when both carry
 * exactly two pointers does it store the span between the fingers on each axis and each finger's
 * movement, which getPoint returns. isNearEdge builds an edge band from ViewConfiguration and the
 * display size, then tests the raw touch point and the adjusted second pointer against it.
 */
package com.amap.api.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TouchGestureHandler extends BaseGestureHandler {
    /**
     * Span from pointer 0 to pointer 1 on each axis, in the previous and the current event; set
     * only by updateGesture.
     */
    protected float prevSpanX;
    protected float curSpanX;
    protected float prevSpanY;
    protected float curSpanY;
    private float rawOffsetX;
    private float rawOffsetY;

    /** 在距离窗口上/左/下/右 edgeSlop 个像素的时候，认为位于边界 */
    private final float edgeSlop;

    /**
     * Adds the event's local minus raw x, plus marginLeft, to pointer pointerIndex's x. For getX
     * 100, raw 150 and margin 20 the shift is -30, so 300 maps to 270; a missing pointer gives 0.
     */
    protected static float getAdjustedX(MotionEvent ev, int pointerIndex, int marginLeft) {
        float dx = marginLeft + ev.getX() - ev.getRawX();
        return pointerIndex < ev.getPointerCount() ? ev.getX(pointerIndex) + dx : 0F;
    }

    /**
     * Same as getAdjustedX, on the y axis with marginTop.
     */
    protected static float getAdjustedY(MotionEvent ev, int pointerIndex, int marginTop) {
        float dy = marginTop + ev.getY() - ev.getRawY();
        return pointerIndex < ev.getPointerCount() ? ev.getY(pointerIndex) + dy : 0F;
    }

    /**
     * Movement of pointer 0 (first) and pointer 1 (second) between the last two two-finger events.
     */
    private float firstPointX = 0;
    private float firstPointY = 0;
    private float secondPointX = 0;
    private float secondPointY = 0;

    private float maxX;
    private float maxY;

    /**
     * Index 0 gives the first finger's movement; any other index gives the second's.
     */
    public PointF getPoint(int index) {
        if (index == 0) {
            return new PointF(firstPointX, firstPointY);
        } else {
            return new PointF(secondPointX, secondPointY);
        }
    }

    public TouchGestureHandler(Context context) {
        super(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        edgeSlop = config.getScaledEdgeSlop();
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void updateGesture(MotionEvent ev) {
        super.updateGesture(ev);

        MotionEvent prevEvent = this.previousEvent;
        int previousPointerCount = this.previousEvent.getPointerCount();
        int pointerCount = ev.getPointerCount();
        // Other pointer counts leave the spans and movements at their last values. Example: left x
        // from 100 to 90 and right x from 300 to 320 give prevSpanX 200, curSpanX 230, firstPointX
        // -10 and secondPointX 20.
        if (pointerCount == 2 && pointerCount == previousPointerCount) {
            rawOffsetX = -1;
            rawOffsetY = -1;
            float previousLeftX = prevEvent.getX(0);
            float previousLeftY = prevEvent.getY(0);
            float previousRightX = prevEvent.getX(1);
            float previousRightY = prevEvent.getY(1);
            prevSpanX = previousRightX - previousLeftX;
            prevSpanY = previousRightY - previousLeftY;
            float currentLeftX = ev.getX(0);
            float currentLeftY = ev.getY(0);
            float currentRightX = ev.getX(1);
            float currentRightY = ev.getY(1);
            curSpanX = currentRightX - currentLeftX;
            curSpanY = currentRightY - currentLeftY;
            firstPointX = currentLeftX - previousLeftX;
            firstPointY = currentLeftY - previousLeftY;
            secondPointX = currentRightX - previousRightX;
            secondPointY = currentRightY - previousRightY;
        }
    }

    /**
     * 判断当前是否在边界上：原始触摸坐标或第二个触点的调整后坐标
     * 距离屏幕上/左/下/右小于 {@link #edgeSlop} 个像素时，认为位于边界。
     *
     * @return 当前触摸位置是否在边界
     */
    protected boolean isNearEdge(MotionEvent ev, int marginLeft, int marginTop) {
        Resources rs = context.getResources();
        DisplayMetrics dm = rs.getDisplayMetrics();
        // The allowed band runs from edgeSlop to size minus edgeSlop: width 1080 and edgeSlop 24
        // allow x from 24 to 1056.
        maxX = dm.widthPixels - edgeSlop;
        maxY = dm.heightPixels - edgeSlop;
        float deviceMinX = edgeSlop;
        float deviceMaxX = maxX;
        float deviceMinY = edgeSlop;
        float deviceMaxY = maxY;

        float rawX = ev.getRawX();
        float rawY = ev.getRawY();
        float adjustedX = getAdjustedX(ev, 1, marginLeft);
        float adjustedY = getAdjustedY(ev, 1, marginTop);

        boolean rawOutOfGestureModifier = rawX < deviceMinX || rawY < deviceMinY || rawX > deviceMaxX || rawY > deviceMaxY;
        boolean adjustedOutOfGestureModifier = adjustedX < deviceMinX || adjustedY < deviceMinY || adjustedX > deviceMaxX || adjustedY > deviceMaxY;

        // The branches reduce to raw or adjusted lying outside the band. With one pointer the
        // adjusted values are 0, so any positive edgeSlop yields true.
        if (rawOutOfGestureModifier && adjustedOutOfGestureModifier) {
            return true;
        } else if (rawOutOfGestureModifier) {
            return true;
        } else {
            return adjustedOutOfGestureModifier;
        }
    }
}

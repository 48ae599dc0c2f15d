/*
 * Tracks a multi-finger pan by adding up how far the pointers' focal point moves between
 * successive events. A secondary finger going down resets the state, copies the event as the
 * reference and asks isNearEdge whether to swallow the gesture. If it is not swallowed, the
 * listener's onGestureBegin decides `started`. Each update adds the focal-point step to a running
 * total, which getDeltaX and getDeltaY return. A secondary finger lifting makes a final update,
 * calls onGestureEnd unless the gesture was swallowed, and then resets. A cancel resets without
 * calling the listener.
 */
package com.amap.api.cache;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class PanGesture extends TouchGestureHandler {
    /**
     * This point is shared as the step value whenever the pointer count changes.
     */
    private static final PointF ZERO_POINT = new PointF();
    private final GestureListener listener;
    private PointF previousCenter;
    private PointF currentCenter;
    private PointF totalDelta = new PointF();
    private PointF delta = new PointF();
    /**
     * True when the gesture began near an edge; this suppresses both the begin and the end
     * callbacks.
     */
    private boolean consumed;

    @Override
    protected void resetState() {
        super.resetState();
        consumed = false;
        delta.x = totalDelta.x = 0;
        delta.y = totalDelta.y = 0;
    }

    public PanGesture(Context context, GestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onPointerUp(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
                resetState();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                updateGesture(event);
                if (!consumed) {
                    listener.onGestureEnd(this);
                }
                resetState();
        }
    }

    @Override
    protected void onPointerDown(int action, MotionEvent event, int scaledMaximumFlingVelocity,
        int scaledMinimumFlingVelocity) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                resetState();
                // The copy becomes the reference that updateGesture measures the first step
                // against.
                previousEvent = MotionEvent.obtain(event);
                startTime = 0;
                updateGesture(event);
                consumed = isNearEdge(event, scaledMaximumFlingVelocity, scaledMinimumFlingVelocity);
                if (consumed) {
                    break;
                }
                started = listener.onGestureBegin(this);
        }
    }

    @Override
    protected void updateGesture(MotionEvent event) {
        super.updateGesture(event);
        MotionEvent previousEvent = this.previousEvent;
        currentCenter = getFocalPoint(event);
        previousCenter = getFocalPoint(previousEvent);
        // When a finger is added or removed, the step is zero so the focal point does not jump.
        // For example, with two fingers, a focal point moving from (100,200) to (110,195) adds
        // (10,-5) to the total.
        if (previousEvent.getPointerCount() != event.getPointerCount()) {
            delta = ZERO_POINT;
        } else {
            delta = new PointF(currentCenter.x - previousCenter.x, currentCenter.y
                - previousCenter.y);
        }
        totalDelta.x += delta.x;
        totalDelta.y += delta.y;
    }

    public float getDeltaX() {
        return totalDelta.x;
    }

    public float getDeltaY() {
        return totalDelta.y;
    }

    public interface GestureListener {
        boolean onGestureBegin(PanGesture pan);

        void onGestureEnd(PanGesture pan);
    }

    public static class NoOpGestureListener implements GestureListener {
        @Override
        public boolean onGestureBegin(PanGesture detector) {
            // Always accepts the gesture, so `started` becomes true unless the edge check
            // swallowed it.
            return true;
        }

        @Override
        public void onGestureEnd(PanGesture detector) {
        }
    }
}

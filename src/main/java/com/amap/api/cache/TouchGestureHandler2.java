/*
 * Tracks the focal point of a multi-pointer gesture on top of TouchGestureHandler, accumulating
 * both the per-event and the total movement of that focus. A start event with action 5 resets the
 * state, snapshots the event and computes the focus; unless isNearEdge holds, the listener's
 * onGestureMove result becomes gestureInProgress. Progress events recompute the focus. On action
 * 2, the stored previous event is replaced only when the pressure ratio and shouldScale allow it.
 * Actions 3 and 6 call onGestureEnd unless gestureStarted is set, then reset.
 */
package com.amap.api.cache;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class TouchGestureHandler2 extends TouchGestureHandler {
    /**
     * Shared zero delta used when the pointer count changes. Every instance hands out this same
     * object, so callers must not modify it.
     */
    private static final PointF ZERO_POINT = new PointF();
    private PointF currentFocus;
    private PointF frameDelta;
    private final GestureListener listener;
    private PointF previousFocus;
    /**
     * Set from isNearEdge. When true, onGestureEnd is skipped on actions 3 and 6, and
     * onGestureMove waits until a later isNearEdge check returns false.
     */
    private boolean gestureStarted;
    private PointF totalDelta;

    public interface GestureListener {
        boolean shouldScale(TouchGestureHandler2 detector);

        void onGestureEnd(TouchGestureHandler2 detector);

        boolean onGestureMove(TouchGestureHandler2 detector);
    }

    public TouchGestureHandler2(Context context, GestureListener listener) {
        super(context);
        this.totalDelta = new PointF();
        this.frameDelta = new PointF();
        this.listener = listener;
    }

    @Override
    protected void resetState() {
        super.resetState();
        this.gestureStarted = false;
    }

    @Override
    protected void handleProgressEvent(int eventAction, MotionEvent ev) {
        switch (eventAction) {
            case 2:
                updateGesture(ev);
                // The previous event is replaced only when pressure stays above 0.67 of its former
                // value (for example 0.4 after 0.5 gives 0.8) and the listener accepts. Otherwise
                // the old snapshot is kept, so the next frameDelta is measured from it.
                if (this.currentPressure / this.previousPressure > 0.67f && this.listener.shouldScale(this)) {
                    this.previousEvent.recycle();
                    this.previousEvent = MotionEvent.obtain(ev);
                    return;
                }
                return;
            case 3:
                if (!this.gestureStarted) {
                    this.listener.onGestureEnd(this);
                }
                resetState();
                return;
            case 6:
                updateGesture(ev);
                if (!this.gestureStarted) {
                    this.listener.onGestureEnd(this);
                }
                resetState();
                return;
            default:
                return;
        }
    }

    @Override
    protected void handleStartEvent(int event, MotionEvent e, int pid1, int pid2) {
        switch (event) {
            case 2:
                if (!this.gestureStarted) {
                    return;
                }
                // The edge test is repeated only while gestureStarted is true. Once it turns
                // false, onGestureMove is called and its result becomes gestureInProgress.
                this.gestureStarted = isNearEdge(e, pid1, pid2);
                if (this.gestureStarted) {
                    return;
                }
                this.gestureInProgress = this.listener.onGestureMove(this);
                return;
            case 5:
                resetState();
                // The previous event is copied from the start event before updateGesture, so the
                // first delta compares the event with itself and comes out zero.
                this.previousEvent = MotionEvent.obtain(e);
                this.timeDelta = 0;
                updateGesture(e);
                this.gestureStarted = isNearEdge(e, pid1, pid2);
                if (!this.gestureStarted) {
                    this.gestureInProgress = this.listener.onGestureMove(this);
                }
                return;
            case 6: {
                boolean started = this.gestureStarted;
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected void updateGesture(MotionEvent e) {
        super.updateGesture(e);
        MotionEvent prevEvent = this.previousEvent;
        this.currentFocus = getFocalPoint(e);
        this.previousFocus = getFocalPoint(prevEvent);
        // A change in pointer count makes the focus jump, so that event's delta is ZERO_POINT. For
        // example, a focus moving from (100,200) to (110,195) with the same pointers gives a
        // frameDelta of (10,-5), which is added to totalDelta.
        boolean z = this.previousEvent.getPointerCount() != e.getPointerCount();
        this.frameDelta = z ? ZERO_POINT : new PointF(this.currentFocus.x - this.previousFocus.x, this.currentFocus.y - this.previousFocus.y);
        this.totalDelta.x += this.frameDelta.x;
        this.totalDelta.y += this.frameDelta.y;
    }

    /**
     * Returns the stored object itself, which may be the shared ZERO_POINT, so callers should copy
     * it before modifying.
     */
    public PointF getFrameDelta() {
        return this.frameDelta;
    }
}

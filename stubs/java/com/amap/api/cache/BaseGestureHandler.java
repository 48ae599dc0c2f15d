// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public abstract class BaseGestureHandler {
    protected final Context context;
    protected MotionEvent previousEvent;
    protected float currentPressure;
    protected float previousPressure;
    protected boolean gestureInProgress;
    protected boolean started;
    protected long timeDelta;
    protected long startTime;

    public BaseGestureHandler(Context context) {
        this.context = context;
    }

    protected void handleStartEvent(int action, MotionEvent event, int a, int b) {
    }

    protected void handleProgressEvent(int action, MotionEvent event) {
    }

    protected void onPointerDown(int action, MotionEvent event, int a, int b) {
    }

    protected void onPointerUp(int action, MotionEvent event) {
    }

    protected void updateGesture(MotionEvent event) {
    }

    protected void resetState() {
    }

    protected PointF getFocalPoint(MotionEvent event) {
        return new PointF();
    }
}

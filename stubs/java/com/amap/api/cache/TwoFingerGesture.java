// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;

public abstract class TwoFingerGesture {
    public TwoFingerGesture(Context context, Listener listener) {
    }

    public float getPreviousDeltaX() {
        return 0f;
    }

    public float getPreviousDeltaY() {
        return 0f;
    }

    public float getCurrentDeltaX() {
        return 0f;
    }

    public float getCurrentDeltaY() {
        return 0f;
    }

    public interface Listener {
        boolean onBegin(TwoFingerGesture gesture);

        void onEnd(TwoFingerGesture gesture);

        boolean onMove(TwoFingerGesture gesture);
    }
}

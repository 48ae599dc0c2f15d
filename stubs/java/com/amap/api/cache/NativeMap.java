// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

public class NativeMap {
    public BaseTask resetState;
    public BaseTask defaultState;
    public BaseTask completeState;
    public BaseTask pauseState;

    public BaseTask getState(int index) {
        return null;
    }

    public BaseTask getCurrentState() {
        return null;
    }

    public void setState(BaseTask state) {
    }

    public void changeState(BaseTask state) {
    }

    public BaseTask getListener() {
        return null;
    }

    public void notifyStateChanged() {
    }

    public void reset() {
    }

    public void begin() {
    }
}

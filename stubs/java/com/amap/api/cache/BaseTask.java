// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

public abstract class BaseTask {
    protected NativeMap nativeMap;

    public BaseTask(int type, NativeMap nativeMap) {
        this.nativeMap = nativeMap;
    }

    public void start() {
    }

    public void fail(int code) {
    }

    public void complete() {
    }

    public void pause() {
    }

    public void resetDefault() {
    }

    public void notifyChanged() {
    }

    public void applyIndex(int index) {
    }

    public void applyDefault() {
    }

    protected void setState(BaseTask state) {
    }

    protected void beforeTransition(BaseTask next) {
    }
}

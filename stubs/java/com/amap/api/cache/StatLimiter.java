// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

public abstract class StatLimiter {
    protected StatLimiter next;

    public StatLimiter() {
    }

    public StatLimiter(StatLimiter next) {
        this.next = next;
    }

    protected boolean allow() {
        return false;
    }

    public void record(int length) {
    }

    public int getMaxCount() {
        return Integer.MAX_VALUE;
    }

    public boolean tryAcquire() {
        return false;
    }

    public void setLocked(boolean locked) {
    }

    public void addUsage(int length) {
    }

    public int getLimit() {
        return Integer.MAX_VALUE;
    }
}

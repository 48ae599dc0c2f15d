// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

public class LruMemoryStore<K, V> {
    public LruMemoryStore(int maxSize) {
    }

    protected int sizeOf(K key, V value) {
        return 1;
    }

    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    public final V get(K key) {
        return null;
    }

    public final V put(K key, V value) {
        return null;
    }

    public final void evictAll() {
    }
}

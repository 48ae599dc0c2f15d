// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import java.io.File;
import java.io.OutputStream;

public final class DiskLruCache {
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) {
        throw new UnsupportedOperationException("stand-in");
    }

    public File getDirectory() {
        return null;
    }

    public void setValueCount(int valueCount) {
    }

    public DiskEditor edit(String key) {
        return null;
    }

    public boolean remove(String key) {
        return false;
    }

    public void trim() {
    }

    public void flush() {
    }

    public void close() {
    }

    public final class DiskEditor {
        public OutputStream newOutputStream(int index) {
            return null;
        }

        public void commit() {
        }
    }
}

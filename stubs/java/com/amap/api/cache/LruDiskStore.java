// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public final class LruDiskStore {
    public static LruDiskStore open(File directory, int appVersion, int valueCount, long maxSize) {
        throw new UnsupportedOperationException("stand-in");
    }

    public DiskSnapshot get(String key) {
        return null;
    }

    public DiskEditor edit(String key) {
        return null;
    }

    public boolean isClosed() {
        return true;
    }

    public void flush() {
    }

    public void close() {
    }

    public void shutdown() {
    }

    public final class DiskSnapshot {
        public InputStream getInputStream(int index) {
            return null;
        }
    }

    public final class DiskEditor {
        public OutputStream newOutputStream(int index) {
            return null;
        }

        public void commit() {
        }
    }
}

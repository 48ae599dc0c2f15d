// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import java.util.concurrent.ThreadFactory;

class NamedThreadFactory implements ThreadFactory {
    NamedThreadFactory(String name) {
    }

    @Override
    public Thread newThread(Runnable r) {
        throw new UnsupportedOperationException("stand-in");
    }
}

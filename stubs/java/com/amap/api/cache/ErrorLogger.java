// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import java.util.concurrent.ExecutorService;

public final class ErrorLogger {
    public static void log(Throwable e, String tag, String where) {
    }

    public static void logError(Throwable e, String tag, String where) {
    }

    public static void logException(Throwable e, String tag, String where) {
    }

    public static ExecutorService getExecutor() {
        return null;
    }

    public interface ExceptionCallback {
        void onException(Thread thread, Throwable e);
    }
}

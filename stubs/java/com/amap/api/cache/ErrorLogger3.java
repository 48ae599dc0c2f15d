// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

final class ErrorLogger3 {
    static void logError(Throwable e, String tag, String where) {
    }

    static void logException(Throwable e, String tag, String where) {
    }

    static void report(Throwable e, String tag, String where) {
    }
}

// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;

final class ErrorLogger2 {
    static void log(String message) {
    }

    static boolean isSame(String a, String b) {
        return false;
    }

    static boolean isValid(String path) {
        return false;
    }

    static boolean verifyMd5(String md5, String path) {
        return false;
    }

    static String resolvePath(Context context, String name) {
        return null;
    }

    static String getString(Context context, String store, String key) {
        return null;
    }

    static void putString(Context context, String store, String key, String value) {
    }
}

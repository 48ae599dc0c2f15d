// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;
import java.io.ByteArrayOutputStream;

final class CodecUtil {
    static byte[] stringToBytes(String s) {
        throw new UnsupportedOperationException("stand-in");
    }

    static String bytesToString(byte[] b) {
        throw new UnsupportedOperationException("stand-in");
    }

    static byte[] toBytes(String s) {
        throw new UnsupportedOperationException("stand-in");
    }

    static String toHex(byte[] b) {
        throw new UnsupportedOperationException("stand-in");
    }

    static byte[] compress(byte[] b) {
        throw new UnsupportedOperationException("stand-in");
    }

    static byte[] encode(byte[] b) {
        throw new UnsupportedOperationException("stand-in");
    }

    static String encodeBytes(byte[] b) {
        throw new UnsupportedOperationException("stand-in");
    }

    static String decodeString(String s) {
        throw new UnsupportedOperationException("stand-in");
    }

    static String formatTime(long time, String pattern) {
        throw new UnsupportedOperationException("stand-in");
    }

    static void writeField(ByteArrayOutputStream out, String value) {
        throw new UnsupportedOperationException("stand-in");
    }

    static String getSignature(Context context) {
        throw new UnsupportedOperationException("stand-in");
    }

    static String getUrlKey(String key) {
        throw new UnsupportedOperationException("stand-in");
    }

    static boolean isDownloadDisabled(String key) {
        return true;
    }

    static boolean hasValidCache(String key, boolean check) {
        return false;
    }
}

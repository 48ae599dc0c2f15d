// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

import java.io.ByteArrayOutputStream;

final class Codec {
    static byte[] toBytes(String text) {
        throw new UnsupportedOperationException("stand-in");
    }

    static String toText(byte[] data) {
        throw new UnsupportedOperationException("stand-in");
    }

    static String format(long time, String pattern) {
        throw new UnsupportedOperationException("stand-in");
    }

    static void writeString(ByteArrayOutputStream out, String value) {
        throw new UnsupportedOperationException("stand-in");
    }

    static byte[] encode(String text) {
        throw new UnsupportedOperationException("stand-in");
    }
}

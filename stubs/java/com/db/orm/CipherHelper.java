// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

final class CipherHelper {
    static String toText(byte[] data) {
        throw new UnsupportedOperationException("stand-in");
    }

    static byte[] encrypt(byte[] data) {
        throw new UnsupportedOperationException("stand-in");
    }
}

// Signature-only stand-in for an obfuscated SDK-internal name that the com.amap.api.do_.do_ files
// use but that exists nowhere in this form; written from those calls (nothing runs them).
package com.amap.api.do_.do_;

final class du {
    static byte[] if__7(byte[] key, byte[] data, byte[] iv) {
        throw new UnsupportedOperationException("stand-in");
    }

    static byte[] do__9(byte[] key, byte[] data, byte[] iv) {
        throw new UnsupportedOperationException("stand-in");
    }
}

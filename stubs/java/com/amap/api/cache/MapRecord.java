// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

public class MapRecord {
    public static String nameKey(String name) {
        return null;
    }

    public static String codeKey(String code) {
        return null;
    }

    public String getValue() {
        return null;
    }
}

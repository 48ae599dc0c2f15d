// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

public class AMapException2 extends Exception {
    public AMapException2(String message) {
        super(message);
    }
}

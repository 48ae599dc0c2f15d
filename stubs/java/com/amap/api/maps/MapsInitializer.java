// Signature-only stand-in for the AMap map SDK's MapsInitializer, written from the SDK internals'
// calls (getProtocol). Not the SDK's code.
package com.amap.api.maps;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** 1 = http, 2 = https. */
    public static int getProtocol() {
        return 2;
    }
}

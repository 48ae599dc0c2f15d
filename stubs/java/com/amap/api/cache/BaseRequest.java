// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import java.util.Map;

public abstract class BaseRequest {
    public abstract String getURL();

    public abstract Map<String, String> getParams();

    public abstract Map<String, String> getRequestHead();
}

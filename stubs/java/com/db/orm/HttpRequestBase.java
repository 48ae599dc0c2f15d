// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

import java.util.Map;

public abstract class HttpRequestBase {
    public abstract Map<String, String> getHeaders();

    public abstract String getUrl();

    public abstract Map<String, String> getParams();

    public abstract byte[] getPostData();
}

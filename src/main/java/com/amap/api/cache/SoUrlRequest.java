/*
 * Describes a request to a fixed URL with one User-Agent header and no parameters; getParams
 * returns null, so callers must handle a null map.
 */
package com.amap.api.cache;

import java.util.Hashtable;
import java.util.Map;

public class SoUrlRequest extends StyleRequest {

    private String url;

    public SoUrlRequest(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public Map<String, String> getRequestHead() {
        Map<String, String> headers = new Hashtable(32);
        headers.put("User-Agent", "MAC=channel:amapapi");
        return headers;
    }

    public String getURL() {
        return this.url;
    }
}

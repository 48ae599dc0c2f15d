/*
 * Adapts a dex download item into a request: the URL is the item's path, and params and headers
 * are returned as null.
 */
package com.amap.api.cache;

import java.util.Map;

class ApiRequest extends BaseRequest {
    ApiRequest(DexDownloadItem item) {
        this.item = item;
    }

    private DexDownloadItem item;

    @Override
    public String getURL() {
        return item.getPath();
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public Map<String, String> getRequestHead() {
        return null;
    }

}

/*
 * Deprecated RequestHandler subclass that only forwards both constructor forms to the superclass,
 * adding no behavior.
 */
package com.amap.api.cache;

@Deprecated
public class LegacyCacheTask extends RequestHandler {
    public LegacyCacheTask(BaseRequest req) {
        super(req);
    }

    public LegacyCacheTask(BaseRequest req, long timeout, long maxContentLength, boolean useHttps) {
        super(req, timeout, maxContentLength, useHttps);
    }
}

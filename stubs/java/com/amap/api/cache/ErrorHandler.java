// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;
import java.io.OutputStream;

public class ErrorHandler {
    protected OutputStream stream;
    protected String tempPath;
    protected String cachePath;
    protected String expectedMd5;
    protected String cacheKey;
    protected boolean cancelled;
    protected BaseRequest request;

    public ErrorHandler(Context context, String a, String b, String c) {
    }

    public static void handle(Context context, Throwable e) {
    }

    public static String resolveFile(Context context, String name) {
        return null;
    }

    public void onFinish() {
    }

    public void checkAndStart() {
    }

    protected void start() {
    }

    protected void resetTargetRequired() {
    }
}

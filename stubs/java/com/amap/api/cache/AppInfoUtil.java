// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;

final class AppInfoUtil {
    static int getModeFlag(Context context) {
        return 0;
    }

    static String getAppTag(Context context) {
        return "";
    }

    static String getAppName(Context context) {
        return "";
    }

    static String getAppVersion(Context context) {
        return "";
    }

    static String getPackageName(Context context) {
        return "";
    }

    static String getDeviceId(Context context) {
        return "";
    }
}

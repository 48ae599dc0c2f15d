/*
 * Reports whether the device runs Android API level 11 (Honeycomb) or later.
 */
package com.amap.api.cache;

import android.os.Build;

public class SdkVersion {
    public static boolean isAtLeastHoneycomb() { //from api 11
        final int sdk_int = Build.VERSION.SDK_INT;

        return sdk_int >= Build.VERSION_CODES.HONEYCOMB;
    }
}

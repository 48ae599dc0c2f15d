// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;

public class DeviceInfo {
    static DeviceInfo create(Context context, AppInfo appInfo) {
        return null;
    }

    String getPath() {
        return null;
    }

    String getVersion() {
        return null;
    }
}

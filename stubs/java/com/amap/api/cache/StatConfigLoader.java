// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;
import java.lang.ref.WeakReference;

final class StatConfigLoader {
    static CacheParams obtainParams(WeakReference<CacheParams> ref) {
        return null;
    }

    static void configure(Context context, CacheParams params, String tag, int a, int b, String c) {
    }

    static byte[] readEntry(DiskLruCache cache, String key, boolean remove) {
        return null;
    }
}

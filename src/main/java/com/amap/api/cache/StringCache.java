/*
 * Static string cache keyed by an AppInfo key and a name, backed by an in-memory map and a fixed
 * preferences store reached through ErrorLogger2.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public final class StringCache {
    private static HashMap<String, String> cache;

    static {
        StringCache.cache = new HashMap<>();
    }

    public StringCache() {

    }

    /**
     * 读取缓存信息，内存中没有时从 SharedPreferences 读取
     */
    public static String get(Context context, AppInfo sdk, String str) {
        if (sdk == null) {
            return null;
        }

        if (TextUtils.isEmpty(sdk.getKey())) {
            return null;
        }
        // Memory and store keys concatenate in opposite orders: for key "abc" and str "x", memory
        // uses "abcx" and the store uses "xabc".
        String memoryKey = sdk.getKey() + str;
        String value = StringCache.cache.get(memoryKey);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // A store hit is returned but not copied into memory, so later misses read the store
        // again.
        return ErrorLogger2.getString(context, "d7afbc6a38848a6801f6e449f3ec8e53", str + sdk.getKey());
    }

    /**
     * 保存当前缓存信息
     */
    public static void put(Context context, AppInfo sdk, String key, String value) {
        if (sdk == null) {
            return;
        }
        if (TextUtils.isEmpty(sdk.getKey())) {
            return;
        }
        String storeKey = key + sdk.getKey();
        // Writes memory and store together, so get finds the value in memory from now on.
        StringCache.cache.put(sdk.getKey() + key, value);
        ErrorLogger2.putString(context, "d7afbc6a38848a6801f6e449f3ec8e53", storeKey, value);
    }
}

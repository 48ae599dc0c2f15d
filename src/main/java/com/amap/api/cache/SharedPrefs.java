/*
 * Reads and writes single values in a named SharedPreferences file. The typed getter or putter is
 * picked from the runtime type of the value being stored or of the default passed in. A null
 * Context makes writes do nothing and makes reads return the caller's default.
 */
package com.amap.api.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static Long getLong(Context context, String name, String key, Long defaultValue) {
        Object value = getValue(context, name, key, defaultValue);
        // A null from getValue, whether from a null Context or a null default, yields the default
        // itself.
        return value != null ? (Long) value : defaultValue;
    }

    public static String getString(Context context, String name, String key, String defaultValue) {
        Object value = getValue(context, name, key, defaultValue);
        return value != null ? (String) value : defaultValue;
    }

    public static void putValue(Context context, String name, String key, Object value) {
        if (context == null) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else {
            // Any other type is stored as its toString text, so it can be read back only through
            // getString.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes them to disk in the background,
        // without reporting a failure.
        editor.apply();
    }

    private static Object getValue(Context context, String name, String key, Object defaultValue) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return Integer.valueOf(sharedPreferences.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float) {
            return Float.valueOf(sharedPreferences.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(sharedPreferences.getLong(key, ((Long) defaultValue).longValue()));
        }
        // A default of any other type, or a null default, has no matching getter, so the public
        // getters fall back to their default.
        return null;
    }
}

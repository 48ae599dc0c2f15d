/*
 * Reads and writes boolean values in one preferences file named by the MD5 hex of the given name,
 * swallowing any failure.
 */
package com.amap.api.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

/**
 * SharedPreferences Helper
 */
public class PrefsHelper {
    private String prefsName;

    public PrefsHelper(String name) {
        super();
        // A name made only of digits is replaced by "SPUtil" before hashing, so all such names
        // share one file.
        if (TextUtils.isDigitsOnly(name)) {
            name = "SPUtil";
        }
        this.prefsName = Md5Util.md5Hex(name);
    }

    private void commit(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        // apply writes in the background on API 9 and above; older versions fall back to the
        // blocking commit.
        if(Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        }else {
            editor.commit();
        }
    }

    public void putBoolean(Context context, String key, boolean value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(this.prefsName, 0).edit();
            editor.putBoolean(key, value);
            commit(editor);
        } catch (Throwable e) {
        }
    }

    /**
     * Returns defaultValue for a null context or on any read error.
     */
    public boolean getBoolean2(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return context.getSharedPreferences(this.prefsName, 0).getBoolean(key, defaultValue);
        } catch (Throwable ex) {
            return defaultValue;
        }
    }
}

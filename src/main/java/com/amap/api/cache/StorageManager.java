/*
 * Singleton that persists AppInfo mappings. flush loads the list from a ConfigStore built with a
 * fixed key and passes it to MappingCache.saveMappings. isStored asks the same MappingCache about
 * a key and a value. init must run first to supply the application context; until then flush does
 * nothing.
 */
package com.amap.api.cache;

import android.content.Context;

import java.util.List;

public class StorageManager {
    static final class InstanceHolder {
        public static StorageManager instance = new StorageManager();
    }

    private ErrorLogger.ExceptionCallback exceptionHandler;
    private Context appContext;

    private volatile MappingCache dataStore;
    private String storeKey = "9B5496EA3E76B481056A23AB5D66832A";
    private ConfigStore cipher;

    public StorageManager() {
        dataStore = new MappingCache();
        cipher = new ConfigStore(storeKey);
        // When invoked, the callback flushes the mappings whatever thread or error it receives.
        exceptionHandler = new ErrorLogger.ExceptionCallback() {
            @Override
            public final void onException(Thread thread, Throwable e) {
                StorageManager.this.flush(null);
            }
        };
    }

    public static StorageManager getInstance() {
        return InstanceHolder.instance;
    }

    private void setContext(Context context) {
        if (context == null) {
            return;
        }
        this.appContext = context.getApplicationContext();
    }

    public void init(Context context) {
        // Sets the context on the shared instance rather than on this one, so a separately
        // constructed instance never gets a context.
        InstanceHolder.instance.setContext(context);
    }

    public void flush(String arg) {
        Context context = this.appContext;
        if (context == null) {
            return;
        }
        List<AppInfo> infos = this.cipher.loadInfos(context);
        try {
            // Errors from saveMappings are swallowed and do not reach the caller.
            this.dataStore.saveMappings(this.appContext, infos);
        } catch (Throwable throwable) {
        }
    }

    public boolean isStored(String key, String extra, String value) {
        boolean stored = this.dataStore.hasMapping(this.appContext, key, value);
        if (stored) {
            return true;
        }
        return false;

    }
}

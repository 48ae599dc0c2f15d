/*
 * Loads a named library through one SoLoader, created on first use and kept for each SoManager
 * instance. load returns false for a null config, and it logs the throwable and returns false when
 * loading throws.
 */
package com.amap.api.cache;

import android.content.Context;

public final class SoManager {

    private SoLoader core;
    private static volatile boolean initialized = false;
    private static volatile AppInfo cachedConfig = null;

    /**
     * The context, config and manifest of the first call build the loader; later calls reuse it
     * and ignore their own arguments.
     */
    private SoLoader getCore(Context context, AppInfo config, SoManifest manifest) {
        if (this.core == null) {
            this.core = new SoLoader(context, config, manifest);
        }
        return this.core;
    }

    private boolean loadSo(Context context, AppInfo config,
                           SoManifest manifest, String libName) {
        if (config == null) {
            return false;
        }

        try {
            SoLoader loader = this.getCore(context, config, manifest);
            if (loader != null) {
                return loader.loadLibrary(libName);
            }
        } catch (Throwable e) {
            SoLoader.log("SoManagerCore ex " + e);
        }

        return false;
    }

    public final boolean load(Context context, AppInfo config, SoManifest manifest, String libName) {
        return this.loadSo(context, config, manifest, libName);
    }

}

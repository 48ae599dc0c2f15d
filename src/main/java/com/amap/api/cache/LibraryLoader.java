/*
 * Singleton that decides how to load a native library: either plainly by name through
 * System.loadLibrary, or through a SoManager. The SoManager is used only when the AppInfo version
 * differs from its base version, SdkStateManager.shouldBlock allows it, and TimeComparator finds
 * the version compatible with the manifest. Only the SoManager path can return true; every
 * fallback loads by name and returns false whether or not that load succeeded.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class LibraryLoader {
    private WeakReference<Context> contextRef;
    private SoManager loader;

    /**
     * Holder class, so the single instance is created on the first call to getInstance through the
     * package-private byte constructor.
     */
    static final class InstanceHolder {
        public static LibraryLoader instance;

        static {
            LibraryLoader.InstanceHolder.instance = new LibraryLoader((byte) 0);
        }

        InstanceHolder() {
        }
    }

    private LibraryLoader() {
        super();
        this.loader = new SoManager();
    }

    LibraryLoader(byte marker) {
        this();
    }

    public static LibraryLoader getInstance() {
        return LibraryLoader.InstanceHolder.instance;
    }


    private void setContext(Context context) {
        if (context == null) {
            return;
        }
        // Without an application context the previous reference is kept.
        if (context.getApplicationContext() == null) {
            return;
        }
        this.contextRef = null;
        // Only the application context is held, and only weakly, so this singleton does not keep
        // it alive.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
    }

    private static boolean loadLibrary(String name) {
        boolean empty = TextUtils.isEmpty(name);
        if (empty) {
            return false;
        }
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            return false;
        }

    }

    /**
     * An empty libName returns false without loading anything.
     */
    public boolean tryLoad(Context context, AppInfo appInfo, SoManifest manifest, String libName) {
        boolean empty = TextUtils.isEmpty(libName);
        if (!empty) {
            if (appInfo == null) {
                LibraryLoader.loadLibrary(libName);
                return false;
            }

            if (manifest == null) {
                LibraryLoader.loadLibrary(libName);
                return false;
            }

            if (context == null) {
                LibraryLoader.loadLibrary(libName);
                return false;
            }

            // An empty base version or empty version skips straight to the plain load at the end.
            if (!TextUtils.isEmpty(appInfo.getBaseVersion())) {
                if (!TextUtils.isEmpty(appInfo.getVersion())) {
                    if (appInfo.getVersion().equals(appInfo.getBaseVersion())) {
                        LibraryLoader.loadLibrary(libName);
                        return false;
                    }
                    if (!SdkStateManager.shouldBlock(appInfo)) {
                        LibraryLoader.loadLibrary(libName);
                        return false;
                    }
                    if (TimeComparator.isCompatible(appInfo.getVersion(), manifest.getAppVersion())) {
                        this.setContext(context);
                        SoManager soManager = this.loader;
                        WeakReference<Context> ref = this.contextRef;
                        // If the weak reference has been cleared, SoManager receives a null
                        // context.
                        return soManager.load(ref == null ? null : ref.get(), appInfo, manifest, libName);
                    }
                    LibraryLoader.loadLibrary(libName);
                    return false;
                }
            }

            LibraryLoader.loadLibrary(libName);
            return false;
        }
        return false;
    }
}

/*
 * Class loader delegating to the context's loader that keeps a dex file and a name-to-class cache;
 * releaseDexFile empties the cache, waits until the dex is not busy, then closes it and marks the
 * loader closed.
 */
package com.amap.api.cache;

import android.content.Context;

import dalvik.system.DexFile;

import java.util.HashMap;
import java.util.Map;

abstract class BaseDexLoader extends ClassLoader {

	protected AppInfo loaderConfig;
	protected final Context context;

	protected final Map<String, Class<?>> classCache = new HashMap<String, Class<?>>();
	protected DexFile dexFile = null;

	public boolean isDexLoaded() {
		return this.dexFile != null;
	}

	public BaseDexLoader(Context context, AppInfo loaderConfig, boolean isSpecial) {
		super(context.getClassLoader());
		this.context = context;
		this.loaderConfig = loaderConfig;
	}

	protected String className;

	volatile boolean active = true;
	protected volatile boolean closed = false;
	protected  volatile boolean dexBusy = false;

	protected void releaseDexFile() {
		try {
			synchronized (classCache) {
				classCache.clear();
			}

			if (null != dexFile) {
				// wait until the dex file is no longer in use before closing it
				synchronized (dexFile) {
					// Loops so that a wakeup while dexBusy is still true keeps waiting; whoever
					// clears dexBusy must notify on dexFile, or this blocks forever.
					while (dexBusy) {
						dexFile.wait();
					}
				}
				
				closed = true;
				dexFile.close();
				dexFile = null;
			}
		} catch (Throwable e) {
			CrashReporter.report(e, "BaseLoader", "releaseDexFile()");
		}
	}


}

/*
 * Base crash reporter whose hooks are empty here; report forwards a throwable with source code 1
 * to the static instance and does nothing until that instance is set.
 */
package com.amap.api.cache;

import android.content.Context;

// 崩溃报告器
public class CrashReporter {

	protected static CrashReporter instance = null;
	protected Thread.UncaughtExceptionHandler defaultHandler;
	protected boolean enabled = true;

	protected void setup(Context context, AppInfo appInfo,
						 boolean enabled) {
	}

	protected void onRecord(AppInfo appInfo, String serviceName, String logData) {
	}

	protected void onCrash(Throwable throwable, int source, String lifecycleState, String contextInfo) {
	}

	protected void init() {
	}

	// 交给已注册的实例处理
	public static void report(Throwable throwable, String lifecycleState, String contextInfo) {
		if (instance != null) {
			instance.onCrash(throwable, 1, lifecycleState, contextInfo);
		}
	}
}

/*
 * Implements the location service interface by delegating to an ApsManager built from the
 * application context. onCreate initializes and starts the ApsManager, and onBind configures it
 * from the intent and exposes its handler through a Messenger. onDestroy posts message 11 to that
 * handler.
 */
package com.db.orm;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.amap.api.location.APSServiceBase;

/**
 * Service类
 */
public class LocationService implements APSServiceBase {
	ApsManager core = null;
	Context context = null;
	Messenger messenger = null;
	public LocationService(Context context) {
		this.context = context.getApplicationContext();
		this.core = new ApsManager(this.context);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The intent is applied to the core before the Messenger is created and its binder
		// returned.
		this.core.applyIntentOptions(intent);
		this.core.readIntentExtras(intent);
		this.messenger = new Messenger(this.core.getHandler());
		return this.messenger.getBinder();
	}

	@Override
	public void onCreate() {
		try {
			ApsManager.initEnvironment();
			this.core.primaryOption = LocationUtil.getPrimaryOption();
			this.core.secondaryOption  = LocationUtil.getSecondaryOption();
			this.core.start();
		} catch (Throwable e) {
			// Failures are reported, not rethrown, so creation completes even if the core never
			// started.
			ErrorReporter.report(e, "ApsServiceCore", "onCreate");
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (this.core != null) {
				this.core.getHandler().sendEmptyMessage(11);
			}
		} catch (Throwable e) {
			ErrorReporter.report(e, "ApsServiceCore", "onDestroy");
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return 0;
	}
}

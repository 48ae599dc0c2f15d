// Signature-only stand-in for the AMap location SDK's APSServiceBase, written from the internals'
// calls (com.db.orm.LocationService implements it). Not the SDK's code.
package com.amap.api.location;

import android.content.Intent;
import android.os.IBinder;

public interface APSServiceBase {
    IBinder onBind(Intent intent);

    void onCreate();

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();
}

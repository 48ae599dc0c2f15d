// Stand-in for the Bugly crash-report/upgrade SDK's entry point, written from the app's call
// (com.jallero.App: Bugly.init(applicationContext, appId, false)). No crash reports are sent; init
// only keeps the application context, which the upgrade stand-in (Beta) needs for its Toast.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static volatile Context applicationContext;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        if (context != null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    /** The context given to init, or null before init. Used by com.tencent.bugly.beta.Beta. */
    public static Context getApplicationContext() {
        return applicationContext;
    }
}

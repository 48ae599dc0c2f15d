// Stand-in for Bugly's upgrade module, written from the app's calls (com.jallero.App:
// checkUpgrade(false, false) at start-up; CheckUpdateClickListener: checkUpgrade(true, true) on a
// tap). There is no upgrade server, so no newer version is ever found: a check made by hand
// (isManual true) tells the user so with a Toast; an automatic check stays silent.
package com.tencent.bugly.beta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {
    public static final String NO_NEWER_VERSION = "当前已是最新版本";

    private Beta() {
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (!isManual) {
            return;
        }
        final Context context = Bugly.getApplicationContext();
        if (context == null) {
            return; // Bugly.init not called yet
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, NO_NEWER_VERSION, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}

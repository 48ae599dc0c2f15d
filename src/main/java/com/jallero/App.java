package com.jallero;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.new__2;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.jallero.di.CoreModules;
import com.jallero.push.JPushManager;

import if_.catch_;
import if_.new_.if_.byte__2;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Android runs onCreate before any activity or service starts. Here the dependency modules are
 * registered before the SDK calls that follow.
 */
@SuppressLint("Registered")
public class App extends Application {
    static {
        // Runs once, when the class loads, ahead of attachBaseContext and onCreate.
        new__2.do__9(true);
    }

    public static final Companion Companion = new Companion(null);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super, so the base context is already attached when it is passed on.
        androidx.else_.do__2.do__6(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Koin start-up: application context and the app's modules
        final class KoinSetup extends goto_ implements if_.new_.do_.if__2 {
            KoinSetup() {
                super(1);
            }

            public final void configure(org.koin.if_.if__2 receiver$0) {
                else_.if__4(receiver$0, "$receiver");
                org.koin.do_.if_.if_.do__2.do__7(receiver$0, null, 1, null);
                // App.this is handed over as the Context that the modules can resolve.
                org.koin.do_.if_.if_.do__2.do__5(receiver$0, (Context) App.this);
                receiver$0.do__9(CoreModules.getModules());
            }

            @Override
            public Object do__7(Object o) {
                // Any argument other than org.koin.if_.if__2 throws ClassCastException here.
                configure((org.koin.if_.if__2) o);
                return catch_.do__5;
            }
        }
        org.koin.if_.do_.if__2.do__5(new KoinSetup());

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Issued only after Bugly.init above has been given the application context.
        Beta.checkUpgrade(false, false);
        JPushManager.INSTANCE.init(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte__2 marker) {
            this();
        }
    }
}

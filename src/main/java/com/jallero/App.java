/*
 * Application class that sets up process-wide services before any component runs. The static block
 * enables vector drawables from resources for AppCompat, and attachBaseContext installs MultiDex.
 * onCreate then starts Koin with the app's modules, initializes Bugly, asks Beta for an upgrade
 * check and initializes JPush, in that order, so the Koin modules are registered before the later
 * calls run.
 */
package com.jallero;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.jallero.di.CoreModules;
import com.jallero.push.JPushManager;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressLint("Registered")
public class App extends Application {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final Companion Companion = new Companion(null);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context is attached, and before onCreate,
        // so classes from secondary dex files can load once onCreate starts.
        androidx.multidex.MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Koin start-up: application context and the app's modules
        final class KoinSetup extends Lambda implements kotlin.jvm.functions.Function1 {
            KoinSetup() {
                // Arity 1: startKoin calls invoke with the KoinApplication being built.
                super(1);
            }

            public final void configure(org.koin.core.KoinApplication receiver$0) {
                Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
                org.koin.android.ext.koin.KoinExtKt.androidLogger(receiver$0, org.koin.core.logger.Level.INFO);
                org.koin.android.ext.koin.KoinExtKt.androidContext(receiver$0, (Context) App.this);
                receiver$0.modules(CoreModules.getModules());
            }

            @Override
            public Object invoke(Object o) {
                // Any argument other than org.koin.core.KoinApplication throws ClassCastException here.
                configure((org.koin.core.KoinApplication) o);
                return Unit.INSTANCE;
            }
        }
        org.koin.core.context.GlobalContextKt.startKoin(new KoinSetup());

        // The final false argument is Bugly's debug flag, so initialization runs in non-debug
        // mode.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Beta.checkUpgrade(false, false);
        JPushManager.INSTANCE.init(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

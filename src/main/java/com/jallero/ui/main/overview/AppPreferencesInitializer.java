package com.jallero.ui.main.overview;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer for AppPreferences, looked up through the fragment as ComponentCallbacks. The
 * Lazy in the fragment invokes it once, on the first getAppPreferences call.
 */
public final class AppPreferencesInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.if_.case_.do__2 qualifier;
    final Function0 parameters;

    public AppPreferencesInitializer(ComponentCallbacks callbacks, org.koin.if_.case_.do__2 qualifier,
            Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        org.koin.if_.case_.do__2 qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return org.koin.do_.if_.do_.do__2.do__5(callbacks).if__4()
                .do__8(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }
}

/*
 * Zero-argument Kotlin lambda that resolves AppPreferences from the Koin root scope. The time
 * settings activity passes it to lazy, so the lookup runs once, on first access, and not while the
 * activity is being constructed.
 */
package com.jallero.ui.attendance.settings.time;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class AppPreferencesProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public AppPreferencesProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // getKoin finds the Koin instance from the Android component; a null qualifier and null
        // parameters select the default, unparameterised definition.
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }

}

/*
 * Supplies the fragment's AppPreferences on demand. As a zero-argument function it is handed to a
 * Kotlin Lazy, and each invoke resolves AppPreferences from Koin's root scope using the component,
 * qualifier and parameter supplier captured at construction.
 */
package com.jallero.ui.main.overview;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppPreferencesInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public AppPreferencesInitializer(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier,
            Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Koin is reached through the Android component, and the lookup uses the root scope with
        // the Kotlin class of AppPreferences. When TaskProcessingFragment builds this initializer,
        // both qualifier and parameters are null.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }
}

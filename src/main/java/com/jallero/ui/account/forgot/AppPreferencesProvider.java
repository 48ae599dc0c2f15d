/*
 * Resolves AppPreferences from Koin for PasswordUpdateActivity. That activity wraps this supplier
 * in a Kotlin lazy, so the lookup runs once, on the first getAppPreferences call.
 */
package com.jallero.ui.account.forgot;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AppPreferencesProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    public AppPreferencesProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier,
            kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Each invoke asks the root scope of the component's Koin instance for AppPreferences and
        // forwards the qualifier and parameter supplier, which are both null in the shown use;
        // this object keeps no result.
        ComponentCallbacks componentCallbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        kotlin.jvm.functions.Function0 parameters = this.parameters;
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }
}

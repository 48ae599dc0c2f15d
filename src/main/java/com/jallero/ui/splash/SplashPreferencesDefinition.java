/*
 * Supplies the lazy initializer for SplashActivity's AppPreferences. It asks the Koin instance
 * reached through the captured component for that type, using the stored qualifier and parameters.
 */
package com.jallero.ui.splash;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the AppPreferences from the Koin root scope.
public final class SplashPreferencesDefinition extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    /**
     * Null when built by SplashActivity, like the qualifier, and passed unchanged to the
     * root-scope lookup.
     */
    final Function0 $parameters;

    public SplashPreferencesDefinition(ComponentCallbacks $receiver, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = $receiver;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Called only by the Lazy on first access; the Lazy keeps the result for later reads.
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }
}

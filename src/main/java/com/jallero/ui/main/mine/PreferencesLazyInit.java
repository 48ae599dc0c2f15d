/*
 * Supplies the AppPreferences instance for MineFragment's lazy field. It holds the
 * ComponentCallbacks, qualifier and parameters given at construction and, when invoked, asks the
 * Koin root scope for that type.
 */
package com.jallero.ui.main.mine;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PreferencesLazyInit extends Lambda<Object> implements Function0<Object> {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public PreferencesLazyInit(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0, so invoke takes no arguments.
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    // Resolves AppPreferences from Koin.
    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The Lazy wrapper in MineFragment invokes this once. A null qualifier and null parameters
        // pick the default definition.
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }
}

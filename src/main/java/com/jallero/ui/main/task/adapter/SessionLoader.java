/*
 * Resolves AppPreferences from Koin's root scope, found through the given component callbacks,
 * using the stored qualifier and parameter supplier. The fragment wraps it in a lazy property, so
 * the lookup runs on first use and not at construction.
 */
package com.jallero.ui.main.task.adapter;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class SessionLoader extends Lambda<AppPreferences> implements Function0<AppPreferences> {
    final /* synthetic */ Qualifier $qualifier;
    final /* synthetic */ ComponentCallbacks $this_inject;
    final /* synthetic */ Function0 $parameters;

    public SessionLoader(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    /**
     * Every call asks Koin again. Only the surrounding lazy wrapper makes the result a single
     * instance per fragment.
     */
    @Override
    public final AppPreferences invoke() {
        return (AppPreferences) ComponentCallbackExtKt.getKoin(this.$this_inject).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.$qualifier, this.$parameters);
    }
}

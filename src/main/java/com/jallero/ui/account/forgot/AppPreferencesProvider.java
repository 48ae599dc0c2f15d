package com.jallero.ui.account.forgot;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import if_.new_.if_.class_;
import if_.new_.if_.goto_;

/**
 * Supplier that fetches AppPreferences from the Koin container reachable from the given component.
 * The qualifier and parameters are passed through unchanged.
 */
public final class AppPreferencesProvider extends goto_ implements if_.new_.do_.do__2 {
    final ComponentCallbacks callbacks;
    final org.koin.if_.case_.do__2 qualifier;
    final if_.new_.do_.do__2 parameters;

    public AppPreferencesProvider(ComponentCallbacks componentCallbacks, org.koin.if_.case_.do__2 qualifier,
            if_.new_.do_.do__2 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object a_() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        org.koin.if_.case_.do__2 qualifier = this.qualifier;
        if_.new_.do_.do__2 parameters = this.parameters;
        // A fresh lookup happens on every call. Any reuse of the result is up to the holder of
        // this supplier.
        return org.koin.do_.if_.do_.do__2.do__5(componentCallbacks).if__4()
                .do__8(class_.do__6(AppPreferences.class), qualifier, parameters);
    }
}

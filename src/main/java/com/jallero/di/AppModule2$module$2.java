/*
 * Supplies the Koin definition that builds DebugPreferences from the Android context of the
 * resolving scope. It is registered as a single, and OkHttpClient's definition depends on its
 * instance.
 */
package com.jallero.di;

import com.jallero.prefs.DebugPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the shared DebugPreferences. super(2) matches the two parameters of invoke.
 */
final class AppModule2$module$2 extends Lambda<DebugPreferences>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, DebugPreferences> {
    public static final AppModule2$module$2 INSTANCE = new AppModule2$module$2();

    AppModule2$module$2() {
        super(2);
    }

    @Override
    public final DebugPreferences invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Like AppPreferences, construction needs only the Android context and no other Koin
        // definition.
        return new DebugPreferences(org.koin.android.ext.koin.ModuleExtKt.androidContext($receiver));
    }
}

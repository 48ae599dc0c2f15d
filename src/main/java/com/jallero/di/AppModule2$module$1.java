/*
 * Supplies the Koin definition that builds AppPreferences from the Android context of the
 * resolving scope. The module registers it as a single, so Koin runs it once and shares the
 * result.
 */
package com.jallero.di;

import com.jallero.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the shared AppPreferences. super(2) matches the two parameters of invoke.
 */
final class AppModule2$module$1 extends Lambda<AppPreferences>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AppPreferences> {
    /**
     * The module passes this stateless object to setDefinition, so one shared instance serves
     * every build.
     */
    public static final AppModule2$module$1 INSTANCE = new AppModule2$module$1();

    AppModule2$module$1() {
        super(2);
    }

    @Override
    public final AppPreferences invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // androidContext requires the Koin container to have been started with an Android context;
        // without that, this build fails.
        return new AppPreferences(org.koin.android.ext.koin.ModuleExtKt.androidContext($receiver));
    }
}

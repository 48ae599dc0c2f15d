/*
 * Supplies the definition that builds a LocationServiceImpl from the Android context. The module
 * registers it as a factory under the LocationService type, so each lookup runs invoke and gets a
 * new instance with its own location client.
 */
package com.jallero.di;

import com.jallero.location.LocationServiceImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AppModule2$module$6 extends Lambda<LocationServiceImpl>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LocationServiceImpl> {
    public static final AppModule2$module$6 INSTANCE = new AppModule2$module$6();

    AppModule2$module$6() {
        super(2);
    }

    @Override
    public final LocationServiceImpl invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");

        return new LocationServiceImpl(org.koin.android.ext.koin.ModuleExtKt.androidContext($receiver));
    }
}

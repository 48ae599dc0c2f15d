/*
 * Supplies the definition that builds AppDatabaseHolder from the Android context and the
 * AppPreferences singleton. The preferences are resolved through the same scope, so building the
 * holder first builds AppPreferences if no instance exists yet.
 */
package com.jallero.di;

import android.content.Context;

import com.jallero.prefs.AppPreferences;
import com.jallero.db.AppDatabaseHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AppModule2$module$3 extends Lambda<AppDatabaseHolder>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AppDatabaseHolder> {
    public static final AppModule2$module$3 INSTANCE = new AppModule2$module$3();

    AppModule2$module$3() {
        super(2);
    }

    @Override
    public final AppDatabaseHolder invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The parameters object is checked for null but never read.
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext($receiver);
        // A null qualifier and a null parameter supplier ask get for the unqualified
        // AppPreferences definition with no extra arguments.
        org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier) null;
        kotlin.jvm.functions.Function0 parameters = (kotlin.jvm.functions.Function0) null;
        // Resolution fails here if no AppPreferences definition is loaded into the container.
        AppPreferences prefs = (AppPreferences) $receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);

        return new AppDatabaseHolder(context, prefs);
    }
}

/*
 * Supplies the definition for the shared OkHttpClient and hands its construction to
 * OkHttpClientFactory. The factory receives the Android context and both preference singletons
 * from the resolving scope. ApiService's definition requests this client, so the first ApiService
 * lookup builds it, along with any preferences not yet built.
 */
package com.jallero.di;

import com.jallero.api.OkHttpClientFactory;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.DebugPreferences;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

final class AppModule2$module$4 extends Lambda<OkHttpClient>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OkHttpClient> {
    /**
     * The module hands this same stateless object to Koin as the OkHttpClient definition.
     */
    public static final AppModule2$module$4 INSTANCE = new AppModule2$module$4();

    AppModule2$module$4() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Java evaluates the createClient arguments left to right: the context first, then
        // AppPreferences, then DebugPreferences.
        Intrinsics.checkParameterIsNotNull(it, "it");

        // The client depends on the AppPreferences and DebugPreferences singletons from the same
        // scope. Both are resolved before createClient runs, so removing either definition breaks
        // this one.
        return OkHttpClientFactory.INSTANCE.createClient(
                org.koin.android.ext.koin.ModuleExtKt.androidContext($receiver),
                (AppPreferences) $receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) null),
                (DebugPreferences) $receiver.get(Reflection.getOrCreateKotlinClass(DebugPreferences.class), (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) null)
        );
    }
}

/*
 * Supplies the definition for ApiService by passing the OkHttpClient from the resolving scope to
 * ApiService.FACTORY.createService. Resolving ApiService therefore pulls in the client and,
 * through it, both preference singletons.
 */
package com.jallero.di;

import com.jallero.api.ApiService;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

final class AppModule2$module$5 extends Lambda<ApiService>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ApiService> {
    public static final AppModule2$module$5 INSTANCE = new AppModule2$module$5();

    AppModule2$module$5() {
        super(2);
    }

    @Override
    public final ApiService invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");

        // Only the client comes from Koin here. No Android context is read, unlike the other
        // definitions.
        return ApiService.FACTORY.createService((OkHttpClient) $receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) null));
    }
}

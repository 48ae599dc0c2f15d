package com.jallero.di;

import com.jallero.prefs.ContextCache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the shared ContextCache. super(2) matches the two parameters of invoke.
 */
final class AppModule2$module$2 extends Lambda<ContextCache>
        implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ContextCache> {
    public static final AppModule2$module$2 INSTANCE = new AppModule2$module$2();

    AppModule2$module$2() {
        super(2);
    }

    @Override
    public final ContextCache invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The Context comes from the scope. The argument it plays no part in building the
        // instance.
        return new ContextCache(org.koin.android.ext.koin.ModuleExtKt.androidContext($receiver));
    }
}

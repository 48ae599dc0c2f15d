/*
 * Builds the Koin module once, when the class is initialized, and hands that same instance to
 * every caller of getModule.
 */
package com.jallero.di;

public final class AppModule2 {
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleKt.module(false, false, (kotlin.jvm.functions.Function1) AppModule2$module.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }
}

/*
 * Builds one Koin module at class load, filled by ModuleConfigurer, and returns that same
 * instance.
 */
package com.jallero.di;

public final class AppModule {

   private static final org.koin.core.module.Module module = org.koin.dsl.ModuleKt.module(false, false, (kotlin.jvm.functions.Function1)ModuleConfigurer.INSTANCE);

   public static final org.koin.core.module.Module getModule() {
      return module;
   }
}

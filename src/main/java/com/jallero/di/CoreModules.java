/*
 * Gathers three Koin modules, including AppModule's, into one list built at class load and
 * returned as the same instance on every call.
 */
package com.jallero.di;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CoreModules {

   private static final List<org.koin.core.module.Module> modules = CollectionsKt.listOf(new org.koin.core.module.Module[] { AppModule2.getModule(), AppModule.getModule(), AppModules.getModule() });

   public static final List<org.koin.core.module.Module> getModules() {
      return modules;
   }
}

/*
 * Builds the Koin module from ModuleDefinitions once, when the class loads, and getModule returns
 * that same Module on every call.
 */
package com.jallero.di;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModules {
   private static final Module module = ModuleKt.module(false, false, (Function1)ModuleDefinitions.INSTANCE);

   public static final Module getModule() {
      return module;
   }
}

package com.jallero.di;

import if_.do_.case_;

import java.util.List;

public final class CoreModules {

   /**
    * Built once at class load. Every getModules call returns this same list, in the order
    * AppModule2, AppModule, AppModules.
    */
   private static final List<org.koin.if_.try_.do__2> modules = case_.if__4(new org.koin.if_.try_.do__2[] { AppModule2.getModule(), AppModule.getModule(), AppModules.getModule() });

   public static final List<org.koin.if_.try_.do__2> getModules() {
      return modules;
   }
}

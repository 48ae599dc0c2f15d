package com.jallero.di;

public final class AppModule {

   /**
    * Created once at class load. ModuleConfigurer.INSTANCE supplies every definition this module
    * holds.
    */
   private static final org.koin.if_.try_.do__2 module = org.koin.for_.do__2.do__6(false, false, (if_.new_.do_.if__2)ModuleConfigurer.INSTANCE, 3, null);

   public static final org.koin.if_.try_.do__2 getModule() {
      return module;
   }
}

package com.jallero.di;

import android.content.Context;

import com.jallero.api.ApiService;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.byte_.repository.AttendanceRepositoryImpl;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds AttendanceRepositoryImpl. It is the only factory here that needs a Context plus all three
 * of ApiService, AppPreferences and AppDatabaseHolder.
 */
final class ContextBundleFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, AttendanceRepositoryImpl> {
   public static final ContextBundleFactory INSTANCE = new ContextBundleFactory();

   ContextBundleFactory() {
      super(2);
   }

   @Override
   public final AttendanceRepositoryImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      // The Context comes from do__5 on scope, not from a by-class request as in
      // ContextWhileFactory.
      Context context = org.koin.do_.if_.if_.if__2.do__5(scope);
      org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2)null;
      if_.new_.do_.do__2 parametersProvider = (if_.new_.do_.do__2)null;
      // Argument order follows the constructor: Context first, then ApiService, preferences and
      // database.
      return new AttendanceRepositoryImpl(context, (ApiService)scope.do__8(class_.do__6(ApiService.class), qualifier, parametersProvider), (AppPreferences)scope.do__8(class_.do__6(AppPreferences.class), qualifier, parametersProvider), (AppDatabaseHolder)scope.do__8(class_.do__6(AppDatabaseHolder.class), qualifier, parametersProvider));
   }
}

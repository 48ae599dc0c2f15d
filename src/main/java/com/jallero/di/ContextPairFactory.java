package com.jallero.di;

import android.content.Context;

import com.jallero.api.ApiService;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.repository.impl.TaskRepositoryImpl;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds TaskRepositoryImpl from a Context, ApiService and AppDatabaseHolder. AppPreferences is
 * not requested.
 */
final class ContextPairFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, TaskRepositoryImpl> {
   public static final ContextPairFactory INSTANCE = new ContextPairFactory();

   ContextPairFactory() {
      super(2);
   }

   @Override
   public final TaskRepositoryImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      Context context = org.koin.do_.if_.if_.if__2.do__5(scope);
      org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2)null;
      if_.new_.do_.do__2 parametersProvider = (if_.new_.do_.do__2)null;
      // The order is Context, then ApiService, then AppDatabaseHolder, matching the constructor.
      // params is checked but unused.
      return new TaskRepositoryImpl(context, (ApiService)scope.do__8(class_.do__6(ApiService.class), qualifier, parametersProvider), (AppDatabaseHolder)scope.do__8(class_.do__6(AppDatabaseHolder.class), qualifier, parametersProvider));
   }
}

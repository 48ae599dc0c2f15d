package com.jallero.di;

import android.content.Context;

import com.jallero.api.ApiService;
import com.jallero.repository.impl.LogRepositoryImpl;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds LogRepositoryImpl from a Context and ApiService. params is checked but unused.
 */
final class ContextFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, LogRepositoryImpl> {
   public static final ContextFactory INSTANCE = new ContextFactory();

   ContextFactory() {
      super(2);
   }

   @Override
   public final LogRepositoryImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      // This is the same do__5 call the other Context-taking factories use.
      Context context = org.koin.do_.if_.if_.if__2.do__5(scope);
      org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2)null;
      if_.new_.do_.do__2 parametersProvider = (if_.new_.do_.do__2)null;
      return new LogRepositoryImpl(context, (ApiService)scope.do__8(class_.do__6(ApiService.class), qualifier, parametersProvider));
   }
}

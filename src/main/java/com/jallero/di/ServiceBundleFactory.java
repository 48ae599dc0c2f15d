package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.repository.impl.UserRepositoryImpl;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds the UserRepository singleton from three collaborators requested from scope by class.
 */
final class ServiceBundleFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, UserRepositoryImpl> {
   public static final ServiceBundleFactory INSTANCE = new ServiceBundleFactory();

   ServiceBundleFactory() {
      super(2);
   }

   @Override
   public final UserRepositoryImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2)null;
      if_.new_.do_.do__2 parametersProvider = (if_.new_.do_.do__2)null;
      return new UserRepositoryImpl((ApiService)scope.do__8(class_.do__6(ApiService.class), qualifier, parametersProvider), (AppPreferences)scope.do__8(class_.do__6(AppPreferences.class), qualifier, parametersProvider), (AppDatabaseHolder)scope.do__8(class_.do__6(AppDatabaseHolder.class), qualifier, parametersProvider));
   }
}

package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.repository.impl.AnnouncementRepositoryImpl;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds AnnouncementRepositoryImpl from all three shared collaborators, in an order of its own.
 */
final class TripleFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, AnnouncementRepositoryImpl> {
   public static final TripleFactory INSTANCE = new TripleFactory();

   TripleFactory() {
      super(2);
   }

   @Override
   public final AnnouncementRepositoryImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2)null;
      if_.new_.do_.do__2 parametersProvider = (if_.new_.do_.do__2)null;
      // The order is ApiService, AppDatabaseHolder, AppPreferences, unlike UserRepositoryImpl's
      // ApiService, AppPreferences, AppDatabaseHolder. Each cast names the type expected at that
      // position.
      return new AnnouncementRepositoryImpl((ApiService)scope.do__8(class_.do__6(ApiService.class), qualifier, parametersProvider), (AppDatabaseHolder)scope.do__8(class_.do__6(AppDatabaseHolder.class), qualifier, parametersProvider), (AppPreferences)scope.do__8(class_.do__6(AppPreferences.class), qualifier, parametersProvider));
   }
}

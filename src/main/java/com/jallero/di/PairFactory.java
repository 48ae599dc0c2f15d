package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.prefs.AppPreferences;
import com.jallero.byte_.repository.HolidayRepositoryImpl;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds HolidayRepositoryImpl, which takes AppPreferences and ApiService.
 */
final class PairFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, HolidayRepositoryImpl> {
   public static final PairFactory INSTANCE = new PairFactory();

   PairFactory() {
      super(2);
   }

   @Override
   public final HolidayRepositoryImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2)null;
      if_.new_.do_.do__2 parametersProvider = (if_.new_.do_.do__2)null;
      // Preferences come before ApiService here, the reverse of the other factories. The order
      // must match HolidayRepositoryImpl's constructor.
      return new HolidayRepositoryImpl((AppPreferences)scope.do__8(class_.do__6(AppPreferences.class), qualifier, parametersProvider), (ApiService)scope.do__8(class_.do__6(ApiService.class), qualifier, parametersProvider));
   }
}

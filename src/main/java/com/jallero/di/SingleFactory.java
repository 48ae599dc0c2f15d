package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.byte_.repository.LaborTeamRepositoryImpl;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds LaborTeamRepositoryImpl, which needs only ApiService.
 */
final class SingleFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, LaborTeamRepositoryImpl> {
   public static final SingleFactory INSTANCE = new SingleFactory();

   SingleFactory() {
      super(2);
   }

   @Override
   public final LaborTeamRepositoryImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2)null;
      if_.new_.do_.do__2 parametersProvider = (if_.new_.do_.do__2)null;
      return new LaborTeamRepositoryImpl((ApiService)scope.do__8(class_.do__6(ApiService.class), qualifier, parametersProvider));
   }
}

/*
 * Resolves ApiService from the Koin scope by class and hands it to the one-argument
 * LaborTeamRepositoryImpl constructor; the DefinitionParameters are null-checked and otherwise
 * ignored.
 */
package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.byte_.repository.LaborTeamRepositoryImpl;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds LaborTeamRepositoryImpl, which needs only ApiService.
 */
final class LaborTeamRepositoryFactory extends Lambda<LaborTeamRepositoryImpl> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LaborTeamRepositoryImpl> {
   /**
    * The single stateless INSTANCE can be shared by every resolution.
    */
   public static final LaborTeamRepositoryFactory INSTANCE = new LaborTeamRepositoryFactory();

   LaborTeamRepositoryFactory() {
      super(2);
   }

   @Override
   public final LaborTeamRepositoryImpl invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      // A null qualifier and parameter provider mean ApiService is matched by type alone; if none
      // is defined, get fails here.
      org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier)null;
      kotlin.jvm.functions.Function0 parametersProvider = (kotlin.jvm.functions.Function0)null;
      return new LaborTeamRepositoryImpl((ApiService)scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, parametersProvider));
   }
}

/*
 * Produces HolidayRepositoryImpl by resolving AppPreferences and ApiService from the Koin scope by
 * class, with no qualifier. Call-site parameters are checked for null and not read, so every
 * instance is built the same way.
 */
package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.prefs.AppPreferences;
import com.jallero.byte_.repository.HolidayRepositoryImpl;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds HolidayRepositoryImpl, which takes AppPreferences and ApiService.
 */
final class LeaveRepositoryFactory extends Lambda<HolidayRepositoryImpl> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, HolidayRepositoryImpl> {
   /**
    * One stateless INSTANCE serves every resolution.
    */
   public static final LeaveRepositoryFactory INSTANCE = new LeaveRepositoryFactory();

   LeaveRepositoryFactory() {
      // super(2) matches invoke's two parameters.
      super(2);
   }

   @Override
   public final HolidayRepositoryImpl invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      // With a null qualifier and no parameter provider, each get matches by type; an undefined
      // type makes construction fail at that get.
      org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier)null;
      kotlin.jvm.functions.Function0 parametersProvider = (kotlin.jvm.functions.Function0)null;
      // Preferences come before ApiService here, the reverse of the other factories. The order
      // must match HolidayRepositoryImpl's constructor.
      return new HolidayRepositoryImpl((AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parametersProvider), (ApiService)scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, parametersProvider));
   }
}

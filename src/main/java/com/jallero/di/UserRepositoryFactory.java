/*
 * A Koin definition function: invoke resolves ApiService, AppPreferences and AppDatabaseHolder
 * from the given scope, each by its Kotlin class with no qualifier and no parameters, and passes
 * them to the UserRepositoryImpl constructor in that order. The class keeps no state, so the one
 * INSTANCE can serve every call.
 */
package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.byte_.repository.UserRepositoryImpl;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the UserRepositoryImpl singleton from three collaborators requested from scope by class.
 */
final class UserRepositoryFactory extends Lambda<UserRepositoryImpl> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, UserRepositoryImpl> {
   public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

   UserRepositoryFactory() {
      // Arity 2 matches the two Function2 arguments, the scope and the definition parameters.
      super(2);
   }

   @Override
   public final UserRepositoryImpl invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      // Throws if either argument is null; the strings are only the names reported in that error.
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier)null;
      kotlin.jvm.functions.Function0 parametersProvider = (kotlin.jvm.functions.Function0)null;
      // The three arguments must stay in the order of UserRepositoryImpl's constructor. If any
      // type cannot be resolved from the scope, get throws and no repository is built.
      return new UserRepositoryImpl((ApiService)scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, parametersProvider), (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parametersProvider), (AppDatabaseHolder)scope.get(Reflection.getOrCreateKotlinClass(AppDatabaseHolder.class), qualifier, parametersProvider));
   }
}

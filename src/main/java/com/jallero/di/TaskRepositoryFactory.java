/*
 * Creates TaskRepositoryImpl from the scope's Android Context plus ApiService and
 * AppDatabaseHolder resolved by class. The Context is taken before the lookups, and both lookups
 * use the same null qualifier and parameter provider, so each matches by type alone. If either
 * type has no definition, construction stops at that get.
 */
package com.jallero.di;

import android.content.Context;

import com.jallero.api.ApiService;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.repository.impl.TaskRepositoryImpl;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds TaskRepositoryImpl from a Context, ApiService and AppDatabaseHolder. AppPreferences is
 * not requested.
 */
final class TaskRepositoryFactory extends Lambda<TaskRepositoryImpl> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, TaskRepositoryImpl> {
   /**
    * INSTANCE is stateless, so every resolution can reuse it.
    */
   public static final TaskRepositoryFactory INSTANCE = new TaskRepositoryFactory();

   TaskRepositoryFactory() {
      super(2);
   }

   @Override
   public final TaskRepositoryImpl invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      // This Context is used as-is; no separate Context definition is looked up by class.
      Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(scope);
      org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier)null;
      kotlin.jvm.functions.Function0 parametersProvider = (kotlin.jvm.functions.Function0)null;
      // The order is Context, then ApiService, then AppDatabaseHolder, matching the constructor.
      // params is checked but unused.
      return new TaskRepositoryImpl(context, (ApiService)scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, parametersProvider), (AppDatabaseHolder)scope.get(Reflection.getOrCreateKotlinClass(AppDatabaseHolder.class), qualifier, parametersProvider));
   }
}

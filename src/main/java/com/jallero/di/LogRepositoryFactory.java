/*
 * Constructs LogRepository from the Android Context held by the scope and the ApiService resolved
 * by class; the Context is fetched before the qualifier and provider are set up, though only the
 * ApiService lookup uses them.
 */
package com.jallero.di;

import android.content.Context;

import com.jallero.api.ApiService;
import com.jallero.byte_.repository.LogRepository;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds LogRepositoryImpl from a Context and ApiService. params is checked but unused.
 */
final class LogRepositoryFactory extends Lambda<LogRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LogRepository> {
   /**
    * A single stateless INSTANCE is shared across resolutions.
    */
   public static final LogRepositoryFactory INSTANCE = new LogRepositoryFactory();

   LogRepositoryFactory() {
      super(2);
   }

   @Override
   public final LogRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      // This is the same androidContext call the other Context-taking factories use.
      Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(scope);
      // These nulls make the ApiService lookup match by type alone, with no call-site parameters
      // passed on.
      org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier)null;
      kotlin.jvm.functions.Function0 parametersProvider = (kotlin.jvm.functions.Function0)null;
      return new LogRepository(context, (ApiService)scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, parametersProvider));
   }
}

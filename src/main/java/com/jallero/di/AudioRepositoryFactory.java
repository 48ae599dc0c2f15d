package com.jallero.di;

import android.content.Context;

import com.jallero.byte_.repository.FileCacheRepository;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

/**
 * Builds FileCacheRepositoryImpl from a Context and an okhttp3 OkHttpClient, both requested from scope
 * by class.
 */
final class AudioRepositoryFactory extends Lambda<FileCacheRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, FileCacheRepository> {
   public static final AudioRepositoryFactory INSTANCE = new AudioRepositoryFactory();

   AudioRepositoryFactory() {
      super(2);
   }

   @Override
   public final FileCacheRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier)null;
      kotlin.jvm.functions.Function0 parametersProvider = (kotlin.jvm.functions.Function0)null;
      // Unlike the other factories, this one requests the Context under Context.class rather than
      // deriving it through androidContext.
      return new FileCacheRepository((Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), qualifier, parametersProvider), (OkHttpClient)scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, parametersProvider));
   }
}

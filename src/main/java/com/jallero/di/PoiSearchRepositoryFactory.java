/*
 * Creates PoiSearchRepository from the Android Context the Koin scope carries; the
 * DefinitionParameters are null-checked and otherwise ignored, so every instance is built alike.
 */
package com.jallero.di;

import com.jallero.byte_.repository.PoiSearchRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds PoiSearchRepositoryImpl from only the value androidContext derives from scope. Nothing is
 * requested by class.
 */
final class PoiSearchRepositoryFactory extends Lambda<PoiSearchRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PoiSearchRepository> {
   public static final PoiSearchRepositoryFactory INSTANCE = new PoiSearchRepositoryFactory();

   PoiSearchRepositoryFactory() {
      // super(2) records the two-argument arity of invoke.
      super(2);
   }

   @Override
   public final PoiSearchRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      // A new repository is returned on each invocation; INSTANCE is shared but holds no state.
      return new PoiSearchRepository(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
   }
}

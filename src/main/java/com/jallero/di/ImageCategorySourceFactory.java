/*
 * Creates an ImageFolderLoader from the Android Context the scope holds; nothing else is resolved,
 * so this works without ApiService or the other shared objects.
 */
package com.jallero.di;

import com.jallero.byte_.repository.ImageFolderLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds ImageFolderLoaderImpl from only the value androidContext derives from scope. params is checked but
 * never read.
 */
final class ImageCategorySourceFactory extends Lambda<ImageFolderLoader> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ImageFolderLoader> {
   public static final ImageCategorySourceFactory INSTANCE = new ImageCategorySourceFactory();

   ImageCategorySourceFactory() {
      // The 2 passed to super is the arity of invoke, which takes the scope and the parameters.
      super(2);
   }

   @Override
   public final ImageFolderLoader invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      return new ImageFolderLoader(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
   }
}

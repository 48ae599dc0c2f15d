/*
 * Registered under CategoryViewModel, not under a class named after this one. invoke takes an
 * ImageCategorySource from the scope and returns a new CategoryViewModel on each resolution.
 */
package com.jallero.di;

import com.jallero.repository.ImageCategorySource;
import com.jallero.ui.image.picker.CategoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ImagePickerViewModelDef extends Lambda<CategoryViewModel> implements Function2<Scope, DefinitionParameters, CategoryViewModel> {
   /**
    * Single instance, set in the static block and handed to ModuleDefinitions as the
    * CategoryViewModel definition.
    */
   public static final ImagePickerViewModelDef INSTANCE;

   @Override
   public final CategoryViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // A null scope or parameter holder throws here, before the source is requested.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // ImageCategorySource is looked up by type with no qualifier. If it is missing from the loaded
      // modules, construction fails here.
      return new CategoryViewModel((ImageCategorySource)$receiver.get(Reflection.getOrCreateKotlinClass(ImageCategorySource.class), qualifier, parameters));
   }

   static {
      ImagePickerViewModelDef instance = new ImagePickerViewModelDef();
      INSTANCE = instance;
   }

   ImagePickerViewModelDef() {
      // Arity 2 for the Kotlin Lambda base.
      super(2);
   }
}

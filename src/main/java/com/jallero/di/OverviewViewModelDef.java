/*
 * Koin factory for OverviewViewModel. ModuleDefinitions registers INSTANCE under that class, and
 * each invoke resolves a TaskRepository and an AudioRepository from the same scope and builds a
 * new view model from the pair.
 */
package com.jallero.di;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.AudioRepository;
import com.jallero.ui.main.overview.OverviewViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class OverviewViewModelDef extends Lambda<OverviewViewModel> implements Function2<Scope, DefinitionParameters, OverviewViewModel> {
   /**
    * Single shared instance, set in the static block.
    */
   public static final OverviewViewModelDef INSTANCE;

   @Override
   public final OverviewViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // A null scope or parameter holder throws before either repository is resolved.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      // If either lookup fails, no view model is returned, because the first missing repository
      // stops construction.
      Function0 parameters = (Function0)null;
      // TaskRepository is looked up first and AudioRepository second, matching the constructor.
      // Both are matched by type with a null qualifier.
      return new OverviewViewModel((TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters), (AudioRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AudioRepository.class), qualifier, parameters));
   }

   static {
      OverviewViewModelDef instance = new OverviewViewModelDef();
      INSTANCE = instance;
   }

   OverviewViewModelDef() {
      super(2);
   }
}

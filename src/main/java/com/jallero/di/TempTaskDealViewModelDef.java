/*
 * The factory behind the TempDealViewModel registration. Each invoke resolves a TaskRepository and
 * an AudioRepository from one scope and returns a new TempDealViewModel built from them.
 */
package com.jallero.di;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.AudioRepository;
import com.jallero.ui.task.temporary.deal.TempDealViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class TempTaskDealViewModelDef extends Lambda<TempDealViewModel> implements Function2<Scope, DefinitionParameters, TempDealViewModel> {
   /**
    * Shared, stateless instance, created in the static block.
    */
   public static final TempTaskDealViewModelDef INSTANCE;

   @Override
   public final TempDealViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // A null scope or parameter holder throws here, before either lookup.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      // Java evaluates the constructor arguments left to right, so a missing TaskRepository stops
      // the call before AudioRepository is requested.
      Function0 parameters = (Function0)null;
      // TaskRepository comes first and AudioRepository second, matching the constructor. Each is
      // matched by type with a null qualifier and null parameters.
      return new TempDealViewModel((TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters), (AudioRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AudioRepository.class), qualifier, parameters));
   }

   static {
      TempTaskDealViewModelDef instance = new TempTaskDealViewModelDef();
      INSTANCE = instance;
   }

   TempTaskDealViewModelDef() {
      // Arity 2 for the Kotlin Lambda base.
      super(2);
   }
}

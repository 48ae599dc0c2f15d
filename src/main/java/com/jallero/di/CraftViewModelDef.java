/*
 * Builds CraftViewModel on demand for Koin. ModuleDefinitions registers this INSTANCE last, under
 * CraftViewModel, and each invoke hands a TaskRepository from the scope to a new view model.
 */
package com.jallero.di;

import com.jallero.repository.TaskRepository;
import com.jallero.ui.craft.CraftViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class CraftViewModelDef extends Lambda<CraftViewModel> implements Function2<Scope, DefinitionParameters, CraftViewModel> {
   /**
    * Set once by the static initializer. The object holds no state, so one instance serves all
    * requests.
    */
   public static final CraftViewModelDef INSTANCE;

   @Override
   public final CraftViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Throws on a null scope before any lookup, and the following line guards the parameter
      // holder.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // TaskRepository is resolved by type alone. If it has no definition, creating the view model
      // fails here.
      return new CraftViewModel((TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters));
   }

   static {
      CraftViewModelDef instance = new CraftViewModelDef();
      INSTANCE = instance;
   }

   CraftViewModelDef() {
      super(2);
   }
}

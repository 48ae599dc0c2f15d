/*
 * Koin factory for ExecutorSelectionViewModel. ModuleDefinitions registers INSTANCE under that
 * class, and every invoke resolves a TaskRepository from the calling scope and returns a new view
 * model built on it.
 */
package com.jallero.di;

import com.jallero.repository.TaskRepository;
import com.jallero.ui.task.temporary.creator.picker.ExecutorSelectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ExecutorSelectionViewModelDef extends Lambda<ExecutorSelectionViewModel> implements Function2<Scope, DefinitionParameters, ExecutorSelectionViewModel> {
   /**
    * The only instance, created in the static block and passed by ModuleDefinitions as this
    * class's definition.
    */
   public static final ExecutorSelectionViewModelDef INSTANCE;

   @Override
   public final ExecutorSelectionViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      // The parameter holder must be non-null even though invoke ignores its contents.
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // TaskRepository is looked up by type alone, with a null qualifier and null parameters. If
      // nothing provides it, resolution fails here.
      return new ExecutorSelectionViewModel((TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters));
   }

   static {
      ExecutorSelectionViewModelDef instance = new ExecutorSelectionViewModelDef();
      INSTANCE = instance;
   }

   ExecutorSelectionViewModelDef() {
      // Arity 2 for the Lambda base, as Function2 requires.
      super(2);
   }
}

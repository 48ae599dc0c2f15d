/*
 * Registered under TaskCreatorViewModel rather than under a class named after this one. Each
 * invoke takes a TaskRepository from the scope and returns a new TaskCreatorViewModel.
 */
package com.jallero.di;

import com.jallero.repository.TaskRepository;
import com.jallero.ui.task.temporary.creator.TaskCreatorViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class TempTaskCreatorViewModelDef extends Lambda<TaskCreatorViewModel> implements Function2<Scope, DefinitionParameters, TaskCreatorViewModel> {
   /**
    * Single instance, set in the static initializer. ModuleDefinitions passes it as the
    * TaskCreatorViewModel definition.
    */
   public static final TempTaskCreatorViewModelDef INSTANCE;

   @Override
   public final TaskCreatorViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Null checks on both arguments run before the repository lookup.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      // With a null supplier, no call-site parameters reach the TaskRepository lookup.
      Function0 parameters = (Function0)null;
      // TaskRepository is resolved by type with no qualifier. If it is absent from the loaded
      // modules, creating this view model fails.
      return new TaskCreatorViewModel((TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters));
   }

   static {
      TempTaskCreatorViewModelDef instance = new TempTaskCreatorViewModelDef();
      INSTANCE = instance;
   }

   TempTaskCreatorViewModelDef() {
      // Arity 2, matching Function2.
      super(2);
   }
}

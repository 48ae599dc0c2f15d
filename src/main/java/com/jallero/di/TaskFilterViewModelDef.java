/*
 * Koin factory for TaskFilterViewModel. ModuleDefinitions registers INSTANCE under that class, and
 * each invoke pulls a TaskRepository and an AudioRepository from the given scope into a new view
 * model.
 */
package com.jallero.di;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.AudioRepository;
import com.jallero.ui.main.task.adapter.TaskFilterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class TaskFilterViewModelDef extends Lambda<TaskFilterViewModel> implements Function2<Scope, DefinitionParameters, TaskFilterViewModel> {
   /**
    * One stateless instance, assigned in the static initializer.
    */
   public static final TaskFilterViewModelDef INSTANCE;

   @Override
   public final TaskFilterViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Both arguments are null-checked before any repository lookup.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      // Constructor arguments are evaluated left to right, so a missing TaskRepository fails
      // before AudioRepository is requested.
      Function0 parameters = (Function0)null;
      // TaskRepository and then AudioRepository are resolved in constructor order. Both use a null
      // qualifier and null parameters, so each is matched by type.
      return new TaskFilterViewModel((TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters), (AudioRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AudioRepository.class), qualifier, parameters));
   }

   static {
      TaskFilterViewModelDef instance = new TaskFilterViewModelDef();
      INSTANCE = instance;
   }

   TaskFilterViewModelDef() {
      // Declares arity 2 to the Lambda base, matching Function2.invoke.
      super(2);
   }
}

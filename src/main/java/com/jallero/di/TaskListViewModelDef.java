/*
 * Builds TaskListViewModel for Koin. ModuleDefinitions keys INSTANCE by that class, and every
 * invoke resolves a TaskRepository and an AudioRepository from the calling scope and constructs a
 * new view model.
 */
package com.jallero.di;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.AudioRepository;
import com.jallero.ui.main.schedule.TaskListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class TaskListViewModelDef extends Lambda<TaskListViewModel> implements Function2<Scope, DefinitionParameters, TaskListViewModel> {
   /**
    * Created once by the static block and shared across all resolutions.
    */
   public static final TaskListViewModelDef INSTANCE;

   @Override
   public final TaskListViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // A null scope or parameter holder throws here, before either repository is requested.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      // These null values reach both lookups, so call-site parameters are not forwarded.
      Function0 parameters = (Function0)null;
      // TaskRepository is resolved before AudioRepository. If either is missing from the loaded
      // modules, construction fails here.
      return new TaskListViewModel((TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters), (AudioRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AudioRepository.class), qualifier, parameters));
   }

   static {
      TaskListViewModelDef instance = new TaskListViewModelDef();
      INSTANCE = instance;
   }

   TaskListViewModelDef() {
      // Arity 2 for the Kotlin Lambda base.
      super(2);
   }
}

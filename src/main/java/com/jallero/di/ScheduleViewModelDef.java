/*
 * Registered as the factory for ScheduleViewModel. Each invoke takes a TaskRepository and a
 * LaborTeamSource from the same scope and returns a new ScheduleViewModel built from them.
 */
package com.jallero.di;

import com.jallero.repository.LaborTeamSource;
import com.jallero.repository.TaskRepository;
import com.jallero.ui.task.schedule.ScheduleViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ScheduleViewModelDef extends Lambda<ScheduleViewModel> implements Function2<Scope, DefinitionParameters, ScheduleViewModel> {
   /**
    * Shared instance, created in the static block and used by ModuleDefinitions as the
    * ScheduleViewModel definition.
    */
   public static final ScheduleViewModelDef INSTANCE;

   @Override
   public final ScheduleViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Throws on a null scope before either dependency is resolved.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      // TaskRepository is resolved first, so if it is missing, LaborTeamSource is never looked up.
      Function0 parameters = (Function0)null;
      // TaskRepository is resolved before CatchListSource, in constructor order. Both lookups use a
      // null qualifier and null parameters, so they are matched by type.
      return new ScheduleViewModel((TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters), (LaborTeamSource)$receiver.get(Reflection.getOrCreateKotlinClass(LaborTeamSource.class), qualifier, parameters));
   }

   static {
      ScheduleViewModelDef instance = new ScheduleViewModelDef();
      INSTANCE = instance;
   }

   ScheduleViewModelDef() {
      // Arity 2, as Function2 requires.
      super(2);
   }
}

/*
 * Registered under HistoryViewModel. Each invoke pulls a TaskRepository and an AudioRepository
 * from the requesting scope and constructs a new HistoryViewModel from them.
 */
package com.jallero.di;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.AudioRepository;
import com.jallero.ui.task.temporary.history.HistoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class TempTaskHistoryViewModelDef extends Lambda<HistoryViewModel> implements Function2<Scope, DefinitionParameters, HistoryViewModel> {
   /**
    * The only instance, assigned by the static initializer and used by ModuleDefinitions as the
    * HistoryViewModel definition.
    */
   public static final TempTaskHistoryViewModelDef INSTANCE;

   @Override
   public final HistoryViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Both arguments are null-checked before any dependency is looked up.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      // With a null supplier, call-site parameters are not forwarded to either lookup. If
      // AudioRepository is missing, construction fails after TaskRepository has already been
      // resolved.
      Function0 parameters = (Function0)null;
      // TaskRepository is resolved before AudioRepository, in constructor order. Both are matched
      // by type with a null qualifier.
      return new HistoryViewModel((TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters), (AudioRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AudioRepository.class), qualifier, parameters));
   }

   static {
      TempTaskHistoryViewModelDef instance = new TempTaskHistoryViewModelDef();
      INSTANCE = instance;
   }

   TempTaskHistoryViewModelDef() {
      // Arity 2, as Function2 declares.
      super(2);
   }
}

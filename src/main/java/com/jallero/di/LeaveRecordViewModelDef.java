/*
 * Builds LeaveRecordViewModel for Koin. ModuleDefinitions registers INSTANCE under that class as a
 * factory, and invoke passes a LeaveRepository from the requesting scope to a new instance each
 * time.
 */
package com.jallero.di;

import com.jallero.repository.LeaveRepository;
import com.jallero.ui.leave.record.LeaveRecordViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class LeaveRecordViewModelDef extends Lambda<LeaveRecordViewModel> implements Function2<Scope, DefinitionParameters, LeaveRecordViewModel> {
   /**
    * Set once in the static block. ModuleDefinitions refers only to this field and never creates
    * another instance.
    */
   public static final LeaveRecordViewModelDef INSTANCE;

   @Override
   public final LeaveRecordViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Null arguments throw here, before the repository lookup.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Passed to Scope.get below as the absent qualifier.
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // LeaveRepository is matched by type alone, with a null qualifier and null parameters. If it is
      // missing, creating this view model fails.
      return new LeaveRecordViewModel((LeaveRepository)$receiver.get(Reflection.getOrCreateKotlinClass(LeaveRepository.class), qualifier, parameters));
   }

   static {
      LeaveRecordViewModelDef instance = new LeaveRecordViewModelDef();
      INSTANCE = instance;
   }

   LeaveRecordViewModelDef() {
      // Arity 2, as Function2 declares.
      super(2);
   }
}

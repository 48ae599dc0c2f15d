package com.jallero.di;

import com.jallero.repository.LeaveRepository;
import com.jallero.ui.approve.ApprovesViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds ApprovesViewModel from the shared LeaveRepository. A new instance is created on each
 * resolution.
 */
final class ApproveViewModelDef extends Lambda<ApprovesViewModel> implements Function2<Scope, DefinitionParameters, ApprovesViewModel> {
   public static final ApproveViewModelDef INSTANCE;

   @Override
   public final ApprovesViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // LeaveRepository is resolved by type only. The parameters passed in as it are not forwarded to
      // the constructor.
      return new ApprovesViewModel((LeaveRepository)$receiver.get(Reflection.getOrCreateKotlinClass(LeaveRepository.class), qualifier, parameters));
   }

   static {
      ApproveViewModelDef instance = new ApproveViewModelDef();
      INSTANCE = instance;
   }

   ApproveViewModelDef() {
      super(2);
   }
}

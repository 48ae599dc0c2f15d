package com.jallero.di;

import com.jallero.repository.LeaveRepository;
import com.jallero.ui.leave.LeaveViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds LeaveViewModel from the shared LeaveRepository. Each request gets a new instance.
 */
final class LeaveViewModelDef extends Lambda<LeaveViewModel> implements Function2<Scope, DefinitionParameters, LeaveViewModel> {
   public static final LeaveViewModelDef INSTANCE;

   @Override
   public final LeaveViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // LeaveRepository is resolved by type with no qualifier. The parameters passed in as it are
      // checked for null but never used.
      return new LeaveViewModel((LeaveRepository)$receiver.get(Reflection.getOrCreateKotlinClass(LeaveRepository.class), qualifier, parameters));
   }

   static {
      LeaveViewModelDef instance = new LeaveViewModelDef();
      INSTANCE = instance;
   }

   LeaveViewModelDef() {
      super(2);
   }
}

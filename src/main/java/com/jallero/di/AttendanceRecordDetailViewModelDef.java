/*
 * Supplies the factory that Koin runs for AttendanceRecordDetailViewModel. ModuleDefinitions
 * registers INSTANCE under that class, and invoke hands an AttendanceRepository from the
 * requesting scope to a new view model.
 */
package com.jallero.di;

import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.attendance.record.detail.AttendanceRecordDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AttendanceRecordDetailViewModelDef extends Lambda<AttendanceRecordDetailViewModel> implements Function2<Scope, DefinitionParameters, AttendanceRecordDetailViewModel> {
   public static final AttendanceRecordDetailViewModelDef INSTANCE;

   @Override
   public final AttendanceRecordDetailViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // The receiver and parameter checks run first, so a null argument throws before the
      // repository is requested.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The null qualifier and null parameter supplier keep the lookup keyed only by the
      // repository's class.
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // AttendanceRepository is resolved by type alone. If it has no definition, resolution of this view
      // model fails here.
      return new AttendanceRecordDetailViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters));
   }

   static {
      AttendanceRecordDetailViewModelDef instance = new AttendanceRecordDetailViewModelDef();
      INSTANCE = instance;
   }

   AttendanceRecordDetailViewModelDef() {
      // Arity 2 tells the Lambda base that invoke takes two arguments, as Function2 does.
      super(2);
   }
}

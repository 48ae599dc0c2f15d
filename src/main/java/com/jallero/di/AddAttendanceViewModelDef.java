/*
 * Builds AddAttendanceViewModel for Koin. ModuleDefinitions registers INSTANCE under that class as
 * a view-model factory, and each invoke pulls an AttendanceRepository from the given scope and
 * wraps it in a new view model.
 */
package com.jallero.di;

import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.attendance.location.AddAttendanceViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AddAttendanceViewModelDef extends Lambda<AddAttendanceViewModel> implements Function2<Scope, DefinitionParameters, AddAttendanceViewModel> {
   public static final AddAttendanceViewModelDef INSTANCE;

   @Override
   public final AddAttendanceViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Throws before any lookup if the scope is null, and the next line does the same for the
      // parameter holder.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // AttendanceRepository is resolved by type only. The caller's parameters are checked for null but
      // never used.
      return new AddAttendanceViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters));
   }

   static {
      AddAttendanceViewModelDef instance = new AddAttendanceViewModelDef();
      INSTANCE = instance;
   }

   AddAttendanceViewModelDef() {
      // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes, which matches
      // Function2.
      super(2);
   }
}

/*
 * Koin factory for AttendanceRecordViewModel. ModuleDefinitions keys INSTANCE by that class, and
 * on each request invoke combines an AttendanceRepository and the AppPreferences, both resolved
 * from one scope, into a new view model.
 */
package com.jallero.di;

import com.jallero.repository.AttendanceRepository;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.attendance.record.AttendanceRecordViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AttendanceRecordViewModelDef extends Lambda<AttendanceRecordViewModel> implements Function2<Scope, DefinitionParameters, AttendanceRecordViewModel> {
   /**
    * Shared singleton assigned in the static block. It holds no fields, so one instance serves
    * every resolution.
    */
   public static final AttendanceRecordViewModelDef INSTANCE;

   @Override
   public final AttendanceRecordViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      // The same two null locals serve both lookups, so neither dependency is qualified or given
      // parameters.
      Function0 parameters = (Function0)null;
      // AttendanceRepository is looked up first, then AppPreferences, matching the constructor's argument
      // order. Both are found by type with a null qualifier.
      return new AttendanceRecordViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters), (AppPreferences)$receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters));
   }

   static {
      AttendanceRecordViewModelDef instance = new AttendanceRecordViewModelDef();
      INSTANCE = instance;
   }

   AttendanceRecordViewModelDef() {
      // Declares two arguments to the Kotlin Lambda base.
      super(2);
   }
}

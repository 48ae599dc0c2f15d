package com.jallero.di;

import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.attendance.settings.time.AttendanceSettingsTimeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds AttendanceSettingsTimeViewModel, the key it is registered under. A new instance is produced
 * on each resolution.
 */
final class AttendanceSettingsTimeViewModelDef extends Lambda<AttendanceSettingsTimeViewModel> implements Function2<Scope, DefinitionParameters, AttendanceSettingsTimeViewModel> {
   public static final AttendanceSettingsTimeViewModelDef INSTANCE;

   @Override
   public final AttendanceSettingsTimeViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // AttendanceRepository is resolved by type alone, with a null qualifier and null parameters. The
      // call-site parameters passed in as it are not forwarded.
      return new AttendanceSettingsTimeViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters));
   }

   static {
      AttendanceSettingsTimeViewModelDef instance = new AttendanceSettingsTimeViewModelDef();
      INSTANCE = instance;
   }

   AttendanceSettingsTimeViewModelDef() {
      super(2);
   }
}

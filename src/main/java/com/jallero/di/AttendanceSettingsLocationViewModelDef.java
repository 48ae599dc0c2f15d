package com.jallero.di;

import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.attendance.settings.location.AttendanceSettingsLocationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Factory for AttendanceSettingsLocationViewModel. It takes no call-site parameters, so every
 * instance is built the same way, from the shared scope.
 */
final class AttendanceSettingsLocationViewModelDef extends Lambda<AttendanceSettingsLocationViewModel> implements Function2<Scope, DefinitionParameters, AttendanceSettingsLocationViewModel> {
   public static final AttendanceSettingsLocationViewModelDef INSTANCE;

   @Override
   public final AttendanceSettingsLocationViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // The single AttendanceRepository comes from the scope with a null qualifier and null parameters. If
      // no definition exists for that type, construction fails here.
      return new AttendanceSettingsLocationViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters));
   }

   static {
      AttendanceSettingsLocationViewModelDef instance = new AttendanceSettingsLocationViewModelDef();
      INSTANCE = instance;
   }

   AttendanceSettingsLocationViewModelDef() {
      super(2);
   }
}

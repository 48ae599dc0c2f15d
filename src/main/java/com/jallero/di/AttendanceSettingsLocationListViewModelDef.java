package com.jallero.di;

import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.attendance.settings.location.AttendanceSettingsLocationListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Factory for AttendanceSettingsLocationListViewModel. It takes no call-site parameters, so every
 * instance is built the same way, from the shared scope.
 */
final class AttendanceSettingsLocationListViewModelDef extends Lambda<AttendanceSettingsLocationListViewModel> implements Function2<Scope, DefinitionParameters, AttendanceSettingsLocationListViewModel> {
   public static final AttendanceSettingsLocationListViewModelDef INSTANCE;

   @Override
   public final AttendanceSettingsLocationListViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // The single AttendanceRepository comes from the scope with a null qualifier and null parameters. If
      // no definition exists for that type, construction fails here.
      return new AttendanceSettingsLocationListViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters));
   }

   static {
      AttendanceSettingsLocationListViewModelDef instance = new AttendanceSettingsLocationListViewModelDef();
      INSTANCE = instance;
   }

   AttendanceSettingsLocationListViewModelDef() {
      super(2);
   }
}

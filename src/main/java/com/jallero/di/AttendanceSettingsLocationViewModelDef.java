package com.jallero.di;

import com.jallero.repository.PlaceSearchApi;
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
 * Builds AttendanceSettingsLocationViewModel, which is its registration key, from two scope lookups. Each
 * request creates a new view model.
 */
final class AttendanceSettingsLocationViewModelDef extends Lambda<AttendanceSettingsLocationViewModel> implements Function2<Scope, DefinitionParameters, AttendanceSettingsLocationViewModel> {
   public static final AttendanceSettingsLocationViewModelDef INSTANCE;

   @Override
   public final AttendanceSettingsLocationViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // AttendanceRepository is resolved before PlaceSearchApi, in constructor order. Both lookups share the
      // same null qualifier and null parameters, so each is matched by type alone.
      return new AttendanceSettingsLocationViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters), (PlaceSearchApi)$receiver.get(Reflection.getOrCreateKotlinClass(PlaceSearchApi.class), qualifier, parameters));
   }

   static {
      AttendanceSettingsLocationViewModelDef instance = new AttendanceSettingsLocationViewModelDef();
      INSTANCE = instance;
   }

   AttendanceSettingsLocationViewModelDef() {
      super(2);
   }
}

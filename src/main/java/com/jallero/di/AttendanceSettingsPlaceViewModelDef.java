package com.jallero.di;

import com.jallero.repository.PlaceSearchApi;
import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.attendance.settings.location.AttendanceLocationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds AttendanceLocationViewModel, which is its registration key, from two scope lookups. Each
 * request creates a new view model.
 */
final class AttendanceSettingsPlaceViewModelDef extends Lambda<AttendanceLocationViewModel> implements Function2<Scope, DefinitionParameters, AttendanceLocationViewModel> {
   public static final AttendanceSettingsPlaceViewModelDef INSTANCE;

   @Override
   public final AttendanceLocationViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // AttendanceRepository is resolved before PlaceSearchApi, in constructor order. Both lookups share the
      // same null qualifier and null parameters, so each is matched by type alone.
      return new AttendanceLocationViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters), (PlaceSearchApi)$receiver.get(Reflection.getOrCreateKotlinClass(PlaceSearchApi.class), qualifier, parameters));
   }

   static {
      AttendanceSettingsPlaceViewModelDef instance = new AttendanceSettingsPlaceViewModelDef();
      INSTANCE = instance;
   }

   AttendanceSettingsPlaceViewModelDef() {
      super(2);
   }
}

/*
 * Registered under LocationSearchViewModel rather than under a class named after this one. Each
 * invoke fetches a PlaceSearchApi from the calling scope and returns a new LocationSearchViewModel
 * built on it.
 */
package com.jallero.di;

import com.jallero.repository.PlaceSearchApi;
import com.jallero.ui.attendance.settings.location.search.LocationSearchViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AttendanceSettingsSearchViewModelDef extends Lambda<LocationSearchViewModel> implements Function2<Scope, DefinitionParameters, LocationSearchViewModel> {
   /**
    * Single instance, used as the definition in ModuleDefinitions.
    */
   public static final AttendanceSettingsSearchViewModelDef INSTANCE;

   @Override
   public final LocationSearchViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // PlaceSearchApi is matched by type alone. If no loaded module provides it, this call fails
      // and no view model is built. The caller's parameters are not forwarded.
      return new LocationSearchViewModel((PlaceSearchApi)$receiver.get(Reflection.getOrCreateKotlinClass(PlaceSearchApi.class), qualifier, parameters));
   }

   static {
      AttendanceSettingsSearchViewModelDef instance = new AttendanceSettingsSearchViewModelDef();
      INSTANCE = instance;
   }

   AttendanceSettingsSearchViewModelDef() {
      super(2);
   }
}

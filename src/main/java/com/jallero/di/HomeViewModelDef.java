/*
 * Koin factory for HomeViewModel, which has the most dependencies of any view model here. invoke
 * resolves four collaborators from the one scope it is given and builds a new HomeViewModel from
 * them each time Koin runs the factory.
 */
package com.jallero.di;

import com.jallero.repository.AnnouncementSource;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.AttendanceRepository;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.main.bench.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class HomeViewModelDef extends Lambda<HomeViewModel> implements Function2<Scope, DefinitionParameters, HomeViewModel> {
   /**
    * Created once in the static initializer. ModuleDefinitions registers it under
    * HomeViewModel.class.
    */
   public static final HomeViewModelDef INSTANCE;

   @Override
   public final HomeViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // The scope and parameter holder are checked for null before the four lookups.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      // One null qualifier is shared by all four lookups.
      Qualifier qualifier = (Qualifier)null;
      // This null supplier means no call-site parameters reach any of the four lookups.
      Function0 parameters = (Function0)null;
      // AttendanceRepository, AppPreferences, AnnouncementSource and TaskRepository are resolved in that order,
      // matching the constructor's arguments. All four are matched by type with a null qualifier,
      // and the first missing one fails the creation.
      return new HomeViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters), (AppPreferences)$receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters), (AnnouncementSource)$receiver.get(Reflection.getOrCreateKotlinClass(AnnouncementSource.class), qualifier, parameters), (TaskRepository)$receiver.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters));
   }

   static {
      HomeViewModelDef instance = new HomeViewModelDef();
      INSTANCE = instance;
   }

   HomeViewModelDef() {
      // Arity 2, as Function2 needs.
      super(2);
   }
}

package com.jallero.di;

import com.jallero.repository.UserRepository;
import com.app.ui.main.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Returns a MainViewModel, the class it is registered under in ModuleDefinitions, so the key and
 * the result type match.
 */
final class MainViewModelDef extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
   public static final MainViewModelDef INSTANCE;

   @Override
   public final MainViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // UserRepository is resolved by type with no qualifier. A new MainViewModel is created on
      // every resolution.
      return new MainViewModel((UserRepository)$receiver.get(Reflection.getOrCreateKotlinClass(UserRepository.class), qualifier, parameters));
   }

   static {
      MainViewModelDef instance = new MainViewModelDef();
      INSTANCE = instance;
   }

   MainViewModelDef() {
      super(2);
   }
}

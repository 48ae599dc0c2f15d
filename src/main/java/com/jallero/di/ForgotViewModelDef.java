/*
 * Registered under PasswordUpdateViewModel. Each invoke pulls a UserRepository and AppPreferences
 * from the same scope and builds a new PasswordUpdateViewModel from them.
 */
package com.jallero.di;

import com.jallero.repository.UserRepository;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.account.forgot.PasswordUpdateViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ForgotViewModelDef extends Lambda<PasswordUpdateViewModel> implements Function2<Scope, DefinitionParameters, PasswordUpdateViewModel> {
   /**
    * ModuleDefinitions uses this shared instance as the definition for
    * PasswordUpdateViewModel.class, and the static block sets it once.
    */
   public static final ForgotViewModelDef INSTANCE;

   @Override
   public final PasswordUpdateViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Both arguments are checked for null first, so a null scope throws before either dependency
      // is looked up.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // UserRepository is resolved before AppPreferences, in constructor order. Both lookups
      // share a null qualifier and null parameters, so each is matched by type.
      return new PasswordUpdateViewModel((UserRepository)$receiver.get(Reflection.getOrCreateKotlinClass(UserRepository.class), qualifier, parameters), (AppPreferences)$receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters));
   }

   static {
      ForgotViewModelDef instance = new ForgotViewModelDef();
      INSTANCE = instance;
   }

   ForgotViewModelDef() {
      // Arity 2 matches the two arguments of Function2.invoke.
      super(2);
   }
}

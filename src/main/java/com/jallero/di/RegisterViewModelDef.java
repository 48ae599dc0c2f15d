/*
 * Koin factory for RegisterViewModel. ModuleDefinitions keys INSTANCE by that class, and each
 * invoke resolves a UserRepository from the requesting scope and returns a new view model with it.
 */
package com.jallero.di;

import com.jallero.repository.UserRepository;
import com.jallero.ui.account.register.RegisterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class RegisterViewModelDef extends Lambda<RegisterViewModel> implements Function2<Scope, DefinitionParameters, RegisterViewModel> {
   /**
    * Set once by the static initializer and shared by every resolution.
    */
   public static final RegisterViewModelDef INSTANCE;

   @Override
   public final RegisterViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Null arguments throw here, before the lookup. The parameter holder must be non-null even
      // though it is unread.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // UserRepository is resolved by type with a null qualifier and null parameters. The
      // parameters passed in as it are not forwarded.
      return new RegisterViewModel((UserRepository)$receiver.get(Reflection.getOrCreateKotlinClass(UserRepository.class), qualifier, parameters));
   }

   static {
      RegisterViewModelDef instance = new RegisterViewModelDef();
      INSTANCE = instance;
   }

   RegisterViewModelDef() {
      // Arity 2 for the Kotlin Lambda base.
      super(2);
   }
}

/*
 * Builds LoginViewModel for Koin. ModuleDefinitions registers INSTANCE in its first block, under
 * LoginViewModel, and each invoke hands a UserRepository from the scope to a new view model.
 */
package com.jallero.di;

import com.jallero.repository.UserRepository;
import com.jallero.ui.account.login.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class LoginViewModelDef extends Lambda<LoginViewModel> implements Function2<Scope, DefinitionParameters, LoginViewModel> {
   /**
    * Created once in the static block. invoke touches no fields, so this one instance serves every
    * request.
    */
   public static final LoginViewModelDef INSTANCE;

   @Override
   public final LoginViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Both arguments are checked for null before the repository is resolved.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // UserRepository is looked up by type alone, with no qualifier and no parameters. If
      // nothing supplies it, creating the view model fails here.
      return new LoginViewModel((UserRepository)$receiver.get(Reflection.getOrCreateKotlinClass(UserRepository.class), qualifier, parameters));
   }

   static {
      LoginViewModelDef instance = new LoginViewModelDef();
      INSTANCE = instance;
   }

   LoginViewModelDef() {
      // Arity 2, matching Function2.
      super(2);
   }
}

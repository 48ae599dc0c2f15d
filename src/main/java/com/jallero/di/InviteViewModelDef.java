/*
 * Koin factory for InviteViewModel. ModuleDefinitions keys INSTANCE by that class, and each invoke
 * wraps a UserRepository from the calling scope in a new view model.
 */
package com.jallero.di;

import com.jallero.repository.UserRepository;
import com.jallero.ui.invite.InviteViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class InviteViewModelDef extends Lambda<InviteViewModel> implements Function2<Scope, DefinitionParameters, InviteViewModel> {
   /**
    * Shared, stateless instance, assigned once by the static initializer.
    */
   public static final InviteViewModelDef INSTANCE;

   @Override
   public final InviteViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Both arguments are null-checked first. The parameter holder is required but not read.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The null qualifier and supplier keep the lookup unqualified and without parameters.
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // UserRepository is resolved by type alone. If no definition supplies it, creation fails
      // here.
      return new InviteViewModel((UserRepository)$receiver.get(Reflection.getOrCreateKotlinClass(UserRepository.class), qualifier, parameters));
   }

   static {
      InviteViewModelDef instance = new InviteViewModelDef();
      INSTANCE = instance;
   }

   InviteViewModelDef() {
      super(2);
   }
}

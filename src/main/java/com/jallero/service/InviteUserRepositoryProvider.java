/*
 * A Function0 for InviteService's lazy delegate. Each invoke finds the Koin instance of the given
 * component and asks its root scope for the UserRepository, passing the stored qualifier and
 * parameters. InviteService passes null for both, so the default, unqualified binding is returned.
 */
package com.jallero.service;

import android.content.ComponentCallbacks;

import com.jallero.repository.UserRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the UserRepository through the Koin instance of the given component.
public final class InviteUserRepositoryProvider extends Lambda implements Function0 {
   /**
    * The service itself, used only to find its Koin instance.
    */
   final ComponentCallbacks callbacks;
   final Qualifier qualifier;
   final Function0 parameters;

   public InviteUserRepositoryProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      // The lazy delegate calls this once and caches the result, so each repeated
      // getUserRepository call reuses the same repository.
      return ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(UserRepository.class), this.qualifier, this.parameters);
   }
}

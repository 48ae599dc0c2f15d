/*
 * A Function0 for GetUserDetailWorker's lazy delegate. It holds the Koin root scope that the
 * worker captured in its constructor, not a component. On invoke it asks that scope for the
 * UserRepository with the stored qualifier and parameters, both null from the worker.
 */
package com.jallero.service;

import com.jallero.repository.UserRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves the UserRepository from the captured Koin scope.
public final class WorkerUserRepositoryProvider extends Lambda implements Function0 {
   final Scope scope;
   final Qualifier qualifier;
   final Function0 parameters;

   public WorkerUserRepositoryProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      // Runs once, through the lazy delegate, when createWork first needs the repository.
      return this.scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), this.qualifier, this.parameters);
   }
}

/*
 * Koin factory for LogSearchViewModel. ModuleDefinitions keys INSTANCE by that class, and each
 * invoke gets a LogSource from the requesting scope and returns a new view model built around it.
 */
package com.jallero.di;

import com.jallero.repository.LogSource;
import com.jallero.ui.log.search.LogSearchViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class LogSearchViewModelDef extends Lambda<LogSearchViewModel> implements Function2<Scope, DefinitionParameters, LogSearchViewModel> {
   /**
    * Set by the static initializer and passed as the definition for LogSearchViewModel.class.
    */
   public static final LogSearchViewModelDef INSTANCE;

   @Override
   public final LogSearchViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // A null scope or parameter holder throws here, before the LogSource lookup.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // LogSource is resolved by type with no qualifier. If it is missing from the loaded
      // modules, construction fails here.
      return new LogSearchViewModel((LogSource)$receiver.get(Reflection.getOrCreateKotlinClass(LogSource.class), qualifier, parameters));
   }

   static {
      LogSearchViewModelDef instance = new LogSearchViewModelDef();
      INSTANCE = instance;
   }

   LogSearchViewModelDef() {
      // Arity 2 for the Kotlin Lambda base.
      super(2);
   }
}

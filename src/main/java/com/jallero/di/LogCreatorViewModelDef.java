/*
 * Koin factory for LogCreatorViewModel. invoke resolves a LogSource from the scope it is called
 * with and returns a new LogCreatorViewModel, and ModuleDefinitions registers INSTANCE under that
 * class.
 */
package com.jallero.di;

import com.jallero.repository.LogSource;
import com.jallero.ui.log.creator.LogCreatorViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class LogCreatorViewModelDef extends Lambda<LogCreatorViewModel> implements Function2<Scope, DefinitionParameters, LogCreatorViewModel> {
   /**
    * The only instance, created by the static initializer and shared across resolutions.
    */
   public static final LogCreatorViewModelDef INSTANCE;

   @Override
   public final LogCreatorViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Throws on a null scope, and the next check does the same for the parameter holder.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // LogSource comes from the scope, matched by type alone. If nothing is registered for it,
      // creating this view model fails.
      return new LogCreatorViewModel((LogSource)$receiver.get(Reflection.getOrCreateKotlinClass(LogSource.class), qualifier, parameters));
   }

   static {
      LogCreatorViewModelDef instance = new LogCreatorViewModelDef();
      INSTANCE = instance;
   }

   LogCreatorViewModelDef() {
      // Tells the Lambda base that invoke takes two arguments.
      super(2);
   }
}

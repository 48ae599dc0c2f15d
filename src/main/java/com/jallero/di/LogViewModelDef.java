package com.jallero.di;

import com.jallero.repository.LogSource;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.log.LogViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Factory for LogViewModel, which combines a LogSource and the app preferences. A new instance
 * is created per request.
 */
final class LogViewModelDef extends Lambda<LogViewModel> implements Function2<Scope, DefinitionParameters, LogViewModel> {
   public static final LogViewModelDef INSTANCE;

   @Override
   public final LogViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // LogSource is resolved before AppPreferences, in constructor order. Both lookups use a
      // null qualifier and null parameters, so they are matched by type.
      return new LogViewModel((LogSource)$receiver.get(Reflection.getOrCreateKotlinClass(LogSource.class), qualifier, parameters), (AppPreferences)$receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters));
   }

   static {
      LogViewModelDef instance = new LogViewModelDef();
      INSTANCE = instance;
   }

   LogViewModelDef() {
      super(2);
   }
}

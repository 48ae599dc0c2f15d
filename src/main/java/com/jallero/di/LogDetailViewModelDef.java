/*
 * Registered in ModuleDefinitions under LogDetailViewModel. Each call to invoke asks the given
 * scope for a LogSource and constructs a new LogDetailViewModel with it.
 */
package com.jallero.di;

import com.jallero.repository.LogSource;
import com.jallero.ui.log.detail.LogDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class LogDetailViewModelDef extends Lambda<LogDetailViewModel> implements Function2<Scope, DefinitionParameters, LogDetailViewModel> {
   /**
    * Assigned once in the static block. invoke uses no fields, so one shared instance serves every
    * request.
    */
   public static final LogDetailViewModelDef INSTANCE;

   @Override
   public final LogDetailViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // Null checks on both arguments come before the lookup.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      // With a null supplier, no parameters are forwarded to the LogSource lookup.
      Function0 parameters = (Function0)null;
      // LogSource is looked up by type only. If no definition provides it, resolution fails
      // here.
      return new LogDetailViewModel((LogSource)$receiver.get(Reflection.getOrCreateKotlinClass(LogSource.class), qualifier, parameters));
   }

   static {
      LogDetailViewModelDef instance = new LogDetailViewModelDef();
      INSTANCE = instance;
   }

   LogDetailViewModelDef() {
      super(2);
   }
}

/*
 * Supplies the Koin factory for AttendanceRepositoryImpl. Koin calls invoke with the resolving
 * scope, and invoke pulls the Android context, ApiService, AppPreferences and AppDatabaseHolder
 * from that scope. ModuleConfigurer registers the shared INSTANCE as a Single.
 */
package com.jallero.di;

import android.content.Context;

import com.jallero.api.ApiService;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.byte_.repository.AttendanceRepositoryImpl;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AttendanceRepositoryFactory extends Lambda<AttendanceRepositoryImpl> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AttendanceRepositoryImpl> {
   public static final AttendanceRepositoryFactory INSTANCE = new AttendanceRepositoryFactory();

   AttendanceRepositoryFactory() {
      // The 2 is the arity and matches invoke's two arguments, the scope and the parameters.
      super(2);
   }

   @Override
   public final AttendanceRepositoryImpl invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      // Both null checks throw before any lookup, so a null argument resolves nothing.
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      // The Context comes from androidContext on scope, not from a by-class request as in
      // AudioRepositoryFactory.
      Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(scope);
      // With no qualifier and no parameters, each dependency is looked up by its class alone and
      // gets the unnamed binding for that type.
      org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier)null;
      kotlin.jvm.functions.Function0 parametersProvider = (kotlin.jvm.functions.Function0)null;
      // The lookups run left to right in argument order. Each scope.get throws if its type has no
      // definition, so all three types must be declared in a loaded module.
      return new AttendanceRepositoryImpl(context, (ApiService)scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, parametersProvider), (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parametersProvider), (AppDatabaseHolder)scope.get(Reflection.getOrCreateKotlinClass(AppDatabaseHolder.class), qualifier, parametersProvider));
   }
}

/*
 * Resolves ApiService, AppDatabaseHolder and AppPreferences from the Koin scope by class and
 * passes them to the AnnouncementRepository constructor; the call-site parameters are null-checked
 * but never read. One shared INSTANCE serves every resolution, since the factory holds no state.
 */
package com.jallero.di;

import com.jallero.api.ApiService;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.byte_.repository.AnnouncementRepository;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds AnnouncementRepositoryImpl from all three shared collaborators, in an order of its own.
 */
final class AnnouncementRepositoryFactory extends Lambda<AnnouncementRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AnnouncementRepository> {
   public static final AnnouncementRepositoryFactory INSTANCE = new AnnouncementRepositoryFactory();

   AnnouncementRepositoryFactory() {
      // super(2) declares the arity of the Function2 this lambda implements, matching invoke's two
      // parameters.
      super(2);
   }

   @Override
   public final AnnouncementRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters params) {
      // The scope arrives as Koin's receiver, hence the label $receiver in a failure message.
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      // A null qualifier and null parameter provider make each get match on type alone; a missing
      // definition for any of the three makes construction fail.
      org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier)null;
      kotlin.jvm.functions.Function0 parametersProvider = (kotlin.jvm.functions.Function0)null;
      // The order is ApiService, AppDatabaseHolder, AppPreferences, unlike UserRepositoryImpl's
      // ApiService, AppPreferences, AppDatabaseHolder. Each cast names the type expected at that
      // position.
      return new AnnouncementRepository((ApiService)scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, parametersProvider), (AppDatabaseHolder)scope.get(Reflection.getOrCreateKotlinClass(AppDatabaseHolder.class), qualifier, parametersProvider), (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parametersProvider));
   }
}

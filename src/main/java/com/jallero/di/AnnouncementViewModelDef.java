/*
 * Koin factory for AnnouncementListViewModel. ModuleDefinitions keys this INSTANCE by
 * AnnouncementListViewModel, and every invoke reads AnnouncementSource from the calling scope and
 * returns a new view model around it.
 */
package com.jallero.di;

import com.jallero.repository.AnnouncementSource;
import com.jallero.ui.annoument.AnnouncementListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AnnouncementViewModelDef extends Lambda<AnnouncementListViewModel> implements Function2<Scope, DefinitionParameters, AnnouncementListViewModel> {
   /**
    * Created once in the static block below and shared by every resolution. invoke keeps no state
    * of its own.
    */
   public static final AnnouncementViewModelDef INSTANCE;

   @Override
   public final AnnouncementListViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      // These null locals are passed straight to Scope.get, so the lookup carries no qualifier and
      // no parameters.
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // AnnouncementSource is resolved by type with a null qualifier and null parameters. If nothing
      // provides it, resolving this view model fails.
      return new AnnouncementListViewModel((AnnouncementSource)$receiver.get(Reflection.getOrCreateKotlinClass(AnnouncementSource.class), qualifier, parameters));
   }

   static {
      AnnouncementViewModelDef instance = new AnnouncementViewModelDef();
      INSTANCE = instance;
   }

   AnnouncementViewModelDef() {
      super(2);
   }
}

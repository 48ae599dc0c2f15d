/*
 * Koin factory for AttendanceViewModel. ModuleDefinitions registers INSTANCE under that class, and
 * each resolution calls invoke, which reads an AttendanceRepository from the scope and returns a
 * new view model.
 */
package com.jallero.di;

import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.attendance.AttendanceViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AttendanceViewModelDef extends Lambda<AttendanceViewModel> implements Function2<Scope, DefinitionParameters, AttendanceViewModel> {
   public static final AttendanceViewModelDef INSTANCE;

   @Override
   public final AttendanceViewModel invoke(Scope $receiver, DefinitionParameters it) {
      // A null scope or parameter holder throws here, before any resolution happens.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Through these locals the lookup below gets a null qualifier and a null parameter supplier.
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // AttendanceRepository is resolved by type alone. If nothing provides it, creating this view model
      // fails here.
      return new AttendanceViewModel((AttendanceRepository)$receiver.get(Reflection.getOrCreateKotlinClass(AttendanceRepository.class), qualifier, parameters));
   }

   static {
      AttendanceViewModelDef instance = new AttendanceViewModelDef();
      INSTANCE = instance;
   }

   AttendanceViewModelDef() {
      // Arity 2, matching Function2.
      super(2);
   }
}

/*
 * Koin factory registered under LeaveReviewViewModel, not under a class named after this one. Each
 * invoke takes a LeaveRepository from the scope and builds a fresh LeaveReviewViewModel.
 */
package com.jallero.di;

import com.jallero.repository.LeaveRepository;
import com.ralmetro.ui.approve.review.LeaveReviewViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ApproveReviewViewModelDef extends Lambda<LeaveReviewViewModel> implements Function2<Scope, DefinitionParameters, LeaveReviewViewModel> {
   /**
    * ModuleDefinitions passes this single instance as the definition for
    * LeaveReviewViewModel.class. It is set in the static initializer.
    */
   public static final ApproveReviewViewModelDef INSTANCE;

   @Override
   public final LeaveReviewViewModel invoke(Scope $receiver, DefinitionParameters it) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      // A null parameter holder throws here, even though its contents are never read.
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // LeaveRepository is resolved by type only. If no definition supplies it, construction fails
      // here.
      return new LeaveReviewViewModel((LeaveRepository)$receiver.get(Reflection.getOrCreateKotlinClass(LeaveRepository.class), qualifier, parameters));
   }

   static {
      ApproveReviewViewModelDef instance = new ApproveReviewViewModelDef();
      INSTANCE = instance;
   }

   ApproveReviewViewModelDef() {
      // Arity 2 for the Lambda base, matching the scope and parameters of Function2.
      super(2);
   }
}

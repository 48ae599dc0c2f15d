/*
 * Maps any stream error to a WorkManager failure result and ignores the Throwable;
 * GetUserDetailWorker passes its single INSTANCE to onErrorReturn.
 */
package com.jallero.service;

import androidx.work.ListenableWorker;

import io.reactivex.functions.Function;

final class FailureResultMapper implements Function {
   public static final FailureResultMapper INSTANCE = new FailureResultMapper();

   public final ListenableWorker.Result toFailureResult(Throwable it) {
      return ListenableWorker.Result.failure();
   }

   @Override
   public Object apply(Object o) {
      return toFailureResult((Throwable) o);
   }
}

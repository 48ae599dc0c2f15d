/*
 * Maps the first User from getUserDetail to a WorkManager success result without looking at the
 * user; GetUserDetailWorker applies its single INSTANCE in map.
 */
package com.jallero.service;

import androidx.work.ListenableWorker;

import com.app.new_.User;

import io.reactivex.functions.Function;

final class SuccessResultMapper implements Function {
   public static final SuccessResultMapper INSTANCE = new SuccessResultMapper();

   public final ListenableWorker.Result toSuccessResult(User it) {
      return ListenableWorker.Result.success();
   }

   @Override
   public Object apply(Object o) {
      return toSuccessResult((User) o);
   }
}

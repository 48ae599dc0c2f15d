/*
 * Runs the user-detail refresh as WorkManager background work. createWork takes the first value
 * from getUserDetail and maps it to success; any error becomes failure. The Koin root scope is
 * taken in the constructor, and the repository is resolved from it lazily on first use.
 */
package com.jallero.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.jallero.repository.UserRepository;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class GetUserDetailWorker extends RxWorker implements KoinComponent {
   private final Lazy userRepositoryLazy$delegate;

   public GetUserDetailWorker(Context appContext, WorkerParameters workerParams) {
      super(appContext, workerParams);
      Qualifier qualifier = null;
      Function0 parameters = null;
      // Only the scope is fetched now; the repository lookup waits until createWork first needs
      // it.
      Scope scope = this.getKoin().getRootScope();
      this.userRepositoryLazy$delegate = LazyKt.lazy(new WorkerUserRepositoryProvider(scope, qualifier, parameters));
   }

   private final UserRepository getUserRepository() {
      Lazy delegate = this.userRepositoryLazy$delegate;
      return (UserRepository)delegate.getValue();
   }

   @Override
   public Single<ListenableWorker.Result> createWork() {
      // Only the first emission counts. Example: an empty stream makes firstOrError signal
      // NoSuchElementException, and onErrorReturn turns that into failure, the same as a network
      // error.
      Single result = this.getUserRepository().getUserDetail().firstOrError().map(SuccessResultMapper.INSTANCE).onErrorReturn(FailureResultMapper.INSTANCE);
      return result;
   }

   @Override
   public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }
}

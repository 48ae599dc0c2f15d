/*
 * On each intent, this IntentService refreshes user details by blocking its background thread
 * until the UserRepository stream from getUserDetail completes. The repository is resolved through
 * Koin on first use. Exceptions thrown here are logged with Timber and the service stops itself.
 */
package com.jallero.service;

import android.app.IntentService;
import android.content.Intent;

import com.jallero.repository.UserRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import timber.log.Timber;

public final class GetUserDetailService extends IntentService {
   private final Lazy userRepositoryLazy$delegate;

   public GetUserDetailService() {
      super("GetUserDetailService");
      Qualifier qualifier = null;
      Function0 parameters = null;
      // Only the lookup is deferred: the repository is resolved on the first getUserRepository
      // call, not while the service is being constructed.
      this.userRepositoryLazy$delegate = LazyKt.lazy(new UserRepositoryProvider(this, qualifier, parameters));
   }

   private final UserRepository getUserRepository() {
      Lazy delegate = this.userRepositoryLazy$delegate;
      return (UserRepository)delegate.getValue();
   }

   @Override
   public void onCreate() {
      super.onCreate();
   }

   @Override
   protected void onHandleIntent(Intent intent) {
      try {
         // Waits on the IntentService worker thread until the stream finishes; emitted values are
         // discarded here.
         this.getUserRepository().getUserDetail().blockingSubscribe();
      } catch (Exception e) {
         Timber.e(e);
         this.stopSelf();
      }

   }
}

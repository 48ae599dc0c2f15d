/*
 * On each intent, this IntentService fetches the pending invitations once and announces the last
 * one inside the app. The invite goes into the "message" extra as an InviteParcelable, and
 * LocalBroadcastManager sends it with the MESSAGE_RECEIVED_ACTION action. A null or empty list
 * sends nothing, and exceptions are logged with Timber. The repository is resolved through Koin on
 * first use.
 */
package com.jallero.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.new_.Invite;
import com.jallero.new_.model.InviteParcelable;
import com.jallero.repository.UserRepository;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import timber.log.Timber;

public final class InviteService extends IntentService {
   private final Lazy userRepositoryLazy$delegate;

   public InviteService() {
      super("inviteService");
      Qualifier qualifier = null;
      Function0 parameters = null;
      this.userRepositoryLazy$delegate = LazyKt.lazy(new InviteUserRepositoryProvider(this, qualifier, parameters));
   }

   private final UserRepository getUserRepository() {
      Lazy delegate = this.userRepositoryLazy$delegate;
      return (UserRepository)delegate.getValue();
   }

   // Broadcasts the most recent invite locally.
   private final void broadcastMessages(List<Invite> list) {
      if (list != null && !list.isEmpty()) {
         Intent intent = new Intent("com.jallero.construction.assistant.MESSAGE_RECEIVED_ACTION");
         // Only the last element is sent: with three invites, index 2 is broadcast and the other
         // two are dropped.
         Invite invite = list.get(list.size() - 1);
         intent.putExtra("message", (Parcelable)(new InviteParcelable(invite.getId(), invite.getInviteToProjectName(), invite.getInviterName())));
         LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
      }

   }

   @Override
   protected void onHandleIntent(Intent intent) {
      try {
         // blockingFirst waits on this background thread for the first emitted list; an empty
         // stream or a stream error throws and ends in the catch.
         this.broadcastMessages((List)this.getUserRepository().getPendingInvitations().blockingFirst());
      } catch (Exception e) {
         Timber.e(e);
      }

   }
}

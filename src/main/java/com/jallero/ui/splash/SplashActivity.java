/*
 * Shows a splash screen, then moves on 1.5 seconds after each resume: to the main screen when a
 * stored token exists, to login otherwise. The Timer is recreated in onResume and cancelled in
 * onPause, so the delay restarts whenever the screen returns and nothing fires while it is paused.
 * AppPreferences comes lazily from Koin.
 */
package com.jallero.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.push.JPushManager;
import com.jallero.ui.account.login.LoginActivity;
import com.jallero.ui.base.BaseActivity;
import com.app.ui.main.MainActivity;
import com.jallero.util.IntentUtils;

import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SplashActivity extends BaseActivity {
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "appPreferences", "getAppPreferences()Lcom/jallero/prefs/AppPreferences;"))};
   private HashMap _$_findViewCache;
   private final Lazy appPreferences$delegate;
   /**
    * Holds the pending navigation. It is replaced on every resume because a cancelled Timer cannot
    * schedule new tasks.
    */
   private Timer timer;

   public SplashActivity() {
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      this.appPreferences$delegate = LazyKt.lazy((Function0)(new SplashPreferencesDefinition(this, qualifier, parameters)));
   }

   private final AppPreferences getAppPreferences() {
      Lazy delegate = this.appPreferences$delegate;
      KProperty property = $$delegatedProperties[0];
      return (AppPreferences)delegate.getValue();
   }

   public static final void navigateNextOf(SplashActivity activity) {
      activity.navigateNext();
   }

   @Override
   public boolean isMessageReceiverEnabled() {
      return false;
   }

   @Override
   public View findView(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.splash_activity);
      // Without a token, the push alias is removed before any navigation is scheduled.
      if (this.getAppPreferences().getToken() == null) {
         JPushManager.INSTANCE.deleteAlias((Context)this);
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      // Cancels a timer left over from an earlier resume, so two navigations are never pending at
      // once.
      Timer currentTimer = this.timer;
      if (currentTimer != null) {
         currentTimer.cancel();
      }

      this.timer = new Timer();
      currentTimer = this.timer;
      if (currentTimer != null) {
         // run executes on the Timer's own thread 1500 ms after scheduling. For example, pausing
         // at 1000 ms cancels it, and the next resume waits the full 1500 ms again.
         currentTimer.schedule((TimerTask)(new TimerTask() {
            @Override
            public void run() {
               SplashActivity.navigateNextOf(SplashActivity.this);
            }
         }), 1500L);
      }

   }

   @Override
   protected void onPause() {
      Timer currentTimer = this.timer;
      if (currentTimer != null) {
         currentTimer.cancel();
      }

      super.onPause();
   }

   private final void navigateNext() {
      // The token is read again at navigation time, so a token stored after onCreate still leads
      // to the main screen.
      String token = this.getAppPreferences().getToken();
      // Both branches turn off the transition animation and finish, so pressing back on the next
      // screen does not return to the splash.
      if (token != null) {
         this.startActivity(IntentUtils.createIntent((Context)this, MainActivity.class, new Pair[0]));
         this.overridePendingTransition(0, 0);
         this.finish();
      } else {
         this.startActivity(IntentUtils.createIntent((Context)this, LoginActivity.class, new Pair[0]));
         this.overridePendingTransition(0, 0);
         this.finish();
      }

   }
}

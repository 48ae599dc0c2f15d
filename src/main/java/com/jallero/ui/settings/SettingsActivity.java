/*
 * Shows the settings screen with a password-change entry and a logout entry. The UserRepository is
 * resolved lazily through Koin on first use. The static accessors ending in Of let the logout
 * listeners in this package reach the private repository getter and the private navigation method.
 * Logging out ends by starting the login screen in a cleared task.
 */
package com.jallero.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallero.construction.assistant.R;
import com.jallero.repository.UserRepository;
import com.jallero.ui.account.forgot.PasswordUpdateActivity;
import com.jallero.ui.account.login.LoginActivity;
import com.jallero.ui.base.BaseActivity;
import com.jallero.util.IntentUtils;
import com.jallero.widget.ItemView;
import com.jallero.widget.TitleBar;

import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SettingsActivity extends BaseActivity {
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "userRepository", "getUserRepository()Lcom/jallero/repository/UserRepository;"))};
   private HashMap _$_findViewCache;
   /**
    * Created in the constructor, but the repository is resolved only when getUserRepository first
    * calls getValue.
    */
   private final Lazy userRepository$delegate;

   public SettingsActivity() {
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // Null qualifier and parameters ask Koin for the unqualified UserRepository definition, with
      // no injection parameters.
      this.userRepository$delegate = LazyKt.lazy((Function0)(new SettingsUserRepositoryDefinition(this, qualifier, parameters)));
   }

   private final UserRepository getUserRepository() {
      Lazy delegate = this.userRepository$delegate;
      KProperty property = $$delegatedProperties[0];
      return (UserRepository)delegate.getValue();
   }

   public static final UserRepository getUserRepositoryOf(SettingsActivity activity) {
      return activity.getUserRepository();
   }

   public static final void navigateToLoginOf(SettingsActivity activity) {
      activity.navigateToLogin();
   }

   /**
    * Caches views by id in a map created on first use. A lookup that finds no view stores null,
    * but get then returns null again, so that id is searched again on every call.
    */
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
      this.setContentView(R.layout.settings_activity);
      TitleBar titleBar = (TitleBar)this.findView(R.id.titleBar);
      Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
      this.setupTitleBar(titleBar);
      ((ItemView)this.findView(R.id.passwordUpdateView)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Opens the password-change screen with no extras and leaves settings on the back
            // stack.
            SettingsActivity.this.startActivity(IntentUtils.createIntent((Context)SettingsActivity.this, PasswordUpdateActivity.class, new Pair[0]));
         }
      }));
      ((TextView)this.findView(R.id.logoutTv)).setOnClickListener((View.OnClickListener)(new LogoutClickListener(this)));
   }

   /**
    * Starts the login screen as the root of a new task. NEW_TASK together with CLEAR_TASK finishes
    * every activity already in the task, this one included, so pressing back from login cannot
    * return here.
    */
   private final void navigateToLogin() {
      Intent intent = IntentUtils.createIntent((Context)this, LoginActivity.class, new Pair[0]);
      // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
   }
}

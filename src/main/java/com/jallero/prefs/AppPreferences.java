/*
 * Holds the logged-in User in memory and mirrors it as Gson JSON under the "logged_user" key of
 * the "zzt_app_prefs" SharedPreferences. The constructor reads that JSON back, so the user
 * survives restarts. saveUser, updateUser and clearUser each change the field first, then write or
 * remove the key with apply(), then call every registered SessionListener on the calling thread.
 * updateManagerStatus builds a changed user and routes it through updateUser, and
 * getAttendanceSetting opens per-user storage for the current user.
 */
package com.jallero.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.app.new_.User;
import com.jallero.push.JPushManager;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppPreferences {
   private final Context context;
   /**
    * Kept in registration order; a listener added twice is called twice, and removeListener drops
    * only its first occurrence.
    */
   private final ArrayList<SessionListener> listeners;
   private final SharedPreferences prefs;
   /**
    * Null when nobody is logged in; getUser, getToken and getAttendanceSetting then all return
    * null.
    */
   private User currentUser;
   public static final AppPreferences.Companion Companion = new AppPreferences.Companion(null);

   public final User getUser() {
      return this.currentUser;
   }

   public final void saveUser(User user) {
      this.currentUser = user;
      // The field is set before the write, and apply() commits to disk asynchronously, so
      // listeners already see the new user when they run.
      String json = (new Gson()).toJson(user);
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString("logged_user", json);
      editor.apply();
      for (SessionListener callback : this.listeners) {
         callback.onUserSet();
      }

   }

   public final void addListener(AppPreferences.SessionListener callback) {
      this.listeners.add(callback);
   }

   public final void updateManagerStatus(boolean manager) {
      int status;
      // Example: manager true gives status 2 and false gives 1; 2 is also the value given at load
      // to stored users lacking the field.
      if (manager) {
         status = 2;
      } else {
         status = 1;
      }

      User user = this.currentUser;
      Integer managerStatus = user != null ? user.getManagerStatus() : null;
      // A matching status ends here with no write. With no current user the status is null,
      // newUser below is null too, and updateUser then does nothing.
      if (managerStatus == null || managerStatus != status) {
         User user2 = this.currentUser;
         // copy$default returns a separate User, so setting the status does not alter currentUser
         // before updateUser compares the two.
         User newUser = user2 != null ? User.copy$default(user2, 0L, null, 0, false, 0L, null, 0L, null, 0L, null, null, null, 0L, null, null, null, 0L, 131071, null) : null;
         if (newUser != null) {
            newUser.setManagerStatus(status);
         }

         this.updateUser(newUser);
      }

   }

   public final AttendanceSetting getAttendanceSetting() {
      User user = this.currentUser;
      return user != null ? new AttendanceSetting(user, this.context) : null;
   }

   public final void clearUser() {
      this.currentUser = null;
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.remove("logged_user");
      editor.apply();
      // The push alias is deleted before listeners hear of the logout.
      JPushManager.INSTANCE.deleteAlias(this.context);
      for (SessionListener callback : this.listeners) {
         callback.onLoggedOut();
      }

   }

   // Keeps the current token; saves and notifies only when the user data changed.
   public final void updateUser(User userData) {
      if (userData != null) {
         User user = this.currentUser;
         String token = user != null ? user.getToken() : null;
         // Example: a user fetched without a token gets the stored token put back; with no current
         // user the token is set to null.
         userData.setToken(token);
         // With no current user, equals(null) is false, so this branch is taken and the getters on
         // currentUser after it are never reached.
         if (!userData.equals(this.currentUser) || userData.getManagerStatus() != this.currentUser.getManagerStatus() || userData.getType() != this.currentUser.getType()) {
            this.currentUser = userData;
            String json = (new Gson()).toJson(userData);
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("logged_user", json);
            editor.apply();
            for (SessionListener callback : this.listeners) {
               callback.onUserUpdated();
            }
         }
      }

   }

   public final void removeListener(AppPreferences.SessionListener callback) {
      this.listeners.remove(callback);
   }

   /**
    * Returns null when there is no user or token.
    */
   public final String getToken() {
      User user = this.currentUser;
      return user != null ? user.getToken() : null;
   }

   public AppPreferences(Context context) {
      this.context = context;
      this.listeners = new ArrayList<>();
      SharedPreferences sharedPreferences = this.context.getSharedPreferences("zzt_app_prefs", 0);
      this.prefs = sharedPreferences;
      if (this.prefs.contains("logged_user")) {
         // Gson returns null for an empty string, so currentUser can remain null here.
         String userStr = this.prefs.getString("logged_user", "");
         Gson gson = new Gson();
         this.currentUser = gson.fromJson(userStr, User.class);
         // Stored users without a managerStatus field get status 2.
         if (userStr == null || !userStr.contains("managerStatus")) {
            User user = this.currentUser;
            if (user != null) {
               user.setManagerStatus(2);
            }
         }
      }

   }

   public interface SessionListener {
      void onUserSet();

      void onUserUpdated();

      void onLoggedOut();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

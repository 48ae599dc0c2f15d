/*
 * Stores a debug switch for HTTP logging in the private SharedPreferences file debug_config.
 * setHttpLog writes the switch under the key httpLog, and isHttpLoggingEnabled reads the same key
 * back.
 */
package com.jallero.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebugPreferences {
   public static final DebugPreferences.Companion Companion = new DebugPreferences.Companion(null);
   private boolean httpLog;
   private final Context context;
   private final SharedPreferences prefs;

   /**
    * The field is written, but isHttpLoggingEnabled reads the stored value, so storage is what counts.
    */
   public final void setHttpLog(boolean httpLog) {
      this.httpLog = httpLog;
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putBoolean("httpLog", this.httpLog);
      // apply changes the in-memory preferences at once and writes to disk in the background, so a
      // read right after this call already sees the new value.
      editor.apply();
   }

   public final boolean isHttpLoggingEnabled() {
      // False until setHttpLog has been called.
      return this.prefs.getBoolean("httpLog", false);
   }

   public DebugPreferences(Context context) {
      this.context = context;
      SharedPreferences sharedPreferences = this.context.getSharedPreferences("debug_config", 0);
      this.prefs = sharedPreferences;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

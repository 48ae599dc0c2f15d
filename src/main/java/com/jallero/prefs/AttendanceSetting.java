/*
 * Stores attendance data for one user and project: on- and off-work times, a list of attendance
 * positions and leave base data. Every call reopens the SharedPreferences file through
 * getPreferences, so nothing is cached in memory. Setters write with apply(), and getters return
 * null when their key is absent. Positions and leave data are kept as Gson JSON and read back
 * through the type token subclasses. addPosition and removePosition read the whole list, change a
 * new list and write all of it back.
 */
package com.jallero.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.app.new_.AttendanceRule;
import com.app.new_.LeaveBaseData;
import com.app.new_.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AttendanceSetting {
   public static final AttendanceSetting.Companion Companion = new AttendanceSetting.Companion(null);
   private final User user;
   private final Context context;
   private final Gson gson;

   private final SharedPreferences getPreferences() {
      // Example: user id 7 and project id 3 give the file "user_7_3", so each user and project
      // pair has its own file.
      SharedPreferences sharedPreferences = this.context.getSharedPreferences("user_" + this.user.getUserId() + '_' + this.user.getProId(), 0);
      return sharedPreferences;
   }

   public final void clear() {
      SharedPreferences.Editor editor = this.getPreferences().edit();
      // Empties only this user and project file; the "logged_user" entry lives in a different
      // file.
      editor.clear();
      editor.apply();
   }

   public final void addPosition(AttendanceRule.Position position) {
      List<AttendanceRule.Position> list;
      if ((list = this.getPositions()) == null) {
         // With no stored list the new position becomes a one-element list.
         this.setPositions(Collections.singletonList(position));
      } else {
         // New positions go first: adding C to [A, B] stores [C, A, B].
         ArrayList<AttendanceRule.Position> newList = new ArrayList<>();
         newList.add(position);
         newList.addAll(list);
         this.setPositions(newList);
      }

   }

   public final void setLeaveBaseData(LeaveBaseData leaveBaseData) {
      SharedPreferences.Editor editor = this.getPreferences().edit();
      editor.putString("holidayBaseData", this.gson.toJson(leaveBaseData));
      editor.apply();
   }

   public final void setOnworkTime(String onworkTime) {
      SharedPreferences.Editor editor = this.getPreferences().edit();
      editor.putString("onworkTime", onworkTime);
      editor.apply();
   }

   public final void setPositions(List<AttendanceRule.Position> positions) {
      SharedPreferences.Editor editor = this.getPreferences().edit();
      editor.putString("attendancePositions", this.gson.toJson(positions));
      editor.apply();
   }

   public final String getOffworkTime() {
      SharedPreferences preferences = this.getPreferences();
      return preferences.contains("offworkTime") ? preferences.getString("offworkTime", null) : null;
   }

   public final String getOnworkTime() {
      SharedPreferences preferences = this.getPreferences();
      return preferences.contains("onworkTime") ? preferences.getString("onworkTime", null) : null;
   }

   public final void removePosition(AttendanceRule.Position position) {
      List<AttendanceRule.Position> list;
      if ((list = this.getPositions()) != null) {
         ArrayList<AttendanceRule.Position> newList = new ArrayList<>();
         newList.addAll(list);
         // Removes the first element equal to position; if none matches, the same list is still
         // rewritten. With no stored list nothing is written.
         newList.remove(position);
         this.setPositions(newList);
      }

   }

   public final void setOffworkTime(String offworkTime) {
      SharedPreferences.Editor editor = this.getPreferences().edit();
      editor.putString("offworkTime", offworkTime);
      editor.apply();
   }

   public final List<AttendanceRule.Position> getPositions() {
      SharedPreferences preferences = this.getPreferences();
      if (preferences.contains("attendancePositions")) {
         String json = preferences.getString("attendancePositions", null);
         if (json != null) {
            // The type token keeps the generic element type, so Gson builds Position objects
            // rather than generic maps.
            return this.gson.fromJson(json, new AttendanceSetting.PositionListTypeToken().getType());
         }
      }

      return null;
   }

   public final LeaveBaseData getLeaveBaseData() {
      SharedPreferences preferences = this.getPreferences();
      if (preferences.contains("holidayBaseData")) {
         String json = preferences.getString("holidayBaseData", null);
         if (json != null) {
            // The type token tells Gson to build a LeaveBaseData rather than a generic map.
            return this.gson.fromJson(json, new AttendanceSetting.LeaveBaseTypeToken().getType());
         }
      }

      return null;
   }

   public AttendanceSetting(User user, Context context) {
      this.user = user;
      this.context = context;
      // getAttendanceSetting creates a new instance on every call, so each one has its own Gson.
      this.gson = new Gson();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   // Gson type tokens for the stored JSON values.
   public static final class LeaveBaseTypeToken extends TypeToken<LeaveBaseData> {
   }

   public static final class PositionListTypeToken extends TypeToken<List<? extends AttendanceRule.Position>> {
   }
}

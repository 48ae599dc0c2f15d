/*
 * Shows the user's attendance for today: a header with the date, the configured check-in and
 * check-out times and location, today's records in two slots, and a button that opens
 * AttendanceLocationActivity with check type 0 (check in) or 1 (check out). onCreate inflates the
 * layout, adds a settings action for project managers and subscribes to the view model's rule and
 * list LiveData. onResume redraws the header and asks for today's list again. A loaded rule
 * triggers a check of the setting stored in AppPreferences, which can open the settings screen or
 * close this one. A loaded list goes to bindRecords, which fills the slots and fixes the check
 * type; configured times come from the stored setting combined with today's date.
 */
package com.jallero.ui.attendance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.util.IntentUtils;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.app.new_.Attendance;
import com.app.new_.AttendanceRule;
import com.app.new_.User;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import com.jallero.ui.attendance.location.AttendanceLocationActivity;
import com.jallero.ui.attendance.settings.AttendanceSettingsActivity;
import com.jallero.ui.base.BaseActivity;
import com.jallero.widget.LoadingView;
import com.jallero.widget.TitleBar;
import com.jallero.widget.rc.RCRelativeLayout;

import kotlin.Pair;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class AttendanceActivity extends BaseActivity {
   /**
    * Property references for appPreferences (index 0) and viewModel (index 1); the two getters
    * read their entry but return the Lazy value, so the references play no part in the result.
    */
   static final KProperty[] delegates;
   /**
    * Entry point other screens use to build an Intent for this activity.
    */
   public static final IntentBuilder Companion = new IntentBuilder(null);
   /**
    * Created on the first findView call; maps a view id to the view found for it.
    */
   private HashMap<Integer, View> viewCache;
   private final Lazy appPreferencesLazy;
   private final Lazy viewModelLazy;

   static {
      delegates = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceActivity.class), "appPreferences", "getAppPreferences()Lcom/jallero/prefs/AppPreferences;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/attendance/AttendanceViewModel;"))};
   }

   public AttendanceActivity() {
      org.koin.core.qualifier.Qualifier qualifier = null;
      Function0 parameters = null;
      // Both lookups are deferred: the Koin resolution runs on the first getAppPreferences or
      // getViewModel call, not when the activity is constructed, and it uses no qualifier and no
      // parameters.
      this.appPreferencesLazy = LazyKt.lazy(new AttendanceRepositoryProvider(this, qualifier, parameters));
      this.viewModelLazy = LazyKt.lazy(new AttendanceViewModelProvider(this, qualifier, parameters));
   }

   private final AppPreferences getAppPreferences() {
      Lazy lazy = this.appPreferencesLazy;
      KProperty property = delegates[0];
      return (AppPreferences) lazy.getValue();
   }

   private final AttendanceViewModel getViewModel() {
      Lazy lazy = this.viewModelLazy;
      KProperty property = delegates[1];
      return (AttendanceViewModel) lazy.getValue();
   }

   private final void setupTitleBar() {
      TitleBar titleBar = (TitleBar) this.findView(R.id.titleBar);
      this.setupTitleBar(titleBar);
      User user = this.getAppPreferences().getUser();
      // Only project managers get the settings action in the title bar; a missing user gets none.
      if (user != null && user.isProjectManager()) {
         ((TitleBar) this.findView(R.id.titleBar)).addEndText("设置", new Function0() {
            private void openSettings() {
               AttendanceActivity.this.startActivity(IntentUtils.createIntent(AttendanceActivity.this, AttendanceSettingsActivity.class, new Pair[0]));
            }

            @Override
            public Object invoke() {
               this.openSettings();
               return Unit.INSTANCE;
            }
         });
      }
   }

   private final void observeViewModel() {
      LifecycleOwner owner = this;
      LiveData<Result<AttendanceRule>> ruleData = this.getViewModel().getAttendanceRule();
      // Null emissions are ignored. Loading shows a progress dialog, Success dismisses it and
      // validates the stored setting, and Error dismisses it and shows an error toast with a fixed
      // message. The successful rule itself is not read here, because checkAttendanceConfig works
      // from AppPreferences.
      ruleData.observe(owner, new Observer() {
         @Override
         public final void onChanged(Object value) {
            if (value != null) {
               Result result = (Result) value;
               if (result instanceof Result.Loading) {
                  BaseActivity.showProgressDialog$default(AttendanceActivity.this, null, 1, null);
               } else if (result instanceof Result.Success) {
                  AttendanceActivity.this.dismissProgressDialog();
                  AttendanceActivity.this.checkAttendanceConfig();
               } else if (result instanceof Result.Error) {
                  AttendanceActivity.this.dismissProgressDialog();
                  ToastKt.showErrorToast$default(AttendanceActivity.this, ((Result.Error) result).getError(), "获取考勤信息失败", 0, 4, null);
               }
            }
         }
      });
      ((LiveData) this.getViewModel().getAttendanceList()).observe(owner, new Observer() {
         @Override
         public final void onChanged(Object value) {
            if (value != null) {
               Result result = (Result) value;
               if (result instanceof Result.Loading) {
                  LoadingView loadingView = (LoadingView) AttendanceActivity.this.findView(R.id.loadingView);
                  ViewKt.setVisible(loadingView);
               } else if (result instanceof Result.Success) {
                  AttendanceActivity.this.bindRecords((List) ((Result.Success) result).getData());
                  LoadingView loadingView = (LoadingView) AttendanceActivity.this.findView(R.id.loadingView);
                  ViewKt.setGone(loadingView);
               } else if (result instanceof Result.Error) {
                  AttendanceActivity.this.finish();
               }
            }
         }
      });
   }

   /**
    * Runs after the rule loads and redraws the header first. It returns if no setting is stored,
    * or if both times are set and at least one position exists. An incomplete setting sends a
    * project manager to the settings screen, and otherwise shows a notice and finishes the
    * activity.
    */
   private final void checkAttendanceConfig() {
      this.bindHeader();
      AttendanceSetting setting = this.getAppPreferences().getAttendanceSetting();
      if (setting != null) {
         if (setting.getOnworkTime() != null && setting.getOffworkTime() != null) {
            List<AttendanceRule.Position> positions = setting.getPositions();
            if (positions != null && !positions.isEmpty()) {
               return;
            }
         }

         User user = this.getAppPreferences().getUser();
         if (user != null && user.isProjectManager()) {
            this.startActivity(IntentUtils.createIntent(this, AttendanceSettingsActivity.class, new Pair[0]));
         } else {
            ToastKt.showToast$default(this, "请通知管理员设置考勤信息", 0, 2, null);
            this.finish();
         }
      }
   }

   /**
    * Fills the header lines: today's date as yyyy-MM-dd, two spaces and the weekday name, then the
    * on-work and off-work times joined by a dash. A missing setting or time is appended by
    * StringBuilder as the text null.
    */
   @SuppressLint({"SetTextI18n"})
   private final void bindHeader() {
      TextView dateView = (TextView) this.findView(R.id.dateTv);
      dateView.setText(DateFormat.format("yyyy-MM-dd  EEEE", new Date()));
      TextView rangeView = (TextView) this.findView(R.id.attendanceRangeTv);
      StringBuilder rangeBuilder = new StringBuilder().append("考勤时间:");
      AttendanceSetting setting = this.getAppPreferences().getAttendanceSetting();
      String locationName = null;
      StringBuilder timeBuilder = rangeBuilder.append(setting != null ? setting.getOnworkTime() : null).append('-');
      AttendanceSetting offworkSetting = this.getAppPreferences().getAttendanceSetting();
      rangeView.setText(timeBuilder.append(offworkSetting != null ? offworkSetting.getOffworkTime() : null).toString());
      TextView locationView = (TextView) this.findView(R.id.attendanceLocationTv);
      StringBuilder locationBuilder = new StringBuilder().append("考勤地点:");
      AttendanceSetting locationSetting = this.getAppPreferences().getAttendanceSetting();
      if (locationSetting != null) {
         List<AttendanceRule.Position> positions = locationSetting.getPositions();
         if (positions != null) {
            // Shows the name of the position that CollectionsKt.firstOrNull returns; an empty or missing list
            // leaves the text "null".
            AttendanceRule.Position position = CollectionsKt.firstOrNull(positions);
            if (position != null) {
               locationName = position.getLocationName();
            }
         }
      }

      locationView.setText(locationBuilder.append(locationName).toString());
   }

   /**
    * Chooses what to show from today's records and sets the check type that a button click passes
    * on. The type is 0 only when the list is empty and getCheckType reports a time before the
    * midpoint, and 1 in every other case.
    */
   private final void bindRecords(List<Attendance> records) {
      LinearLayout contentLayout = (LinearLayout) this.findView(R.id.contentLayout);
      ViewKt.setVisible(contentLayout);
      int checkType = 0;
      // Before the midpoint with no records, only the check-in area and its tip are shown and the
      // button reads check-in. After the midpoint, check-in is shown as missed and the check-out
      // details are hidden.
      if (records.isEmpty()) {
         if (this.getCheckType() == 0) {
            View onworkView = this.findView(R.id.onworkView);
            ViewKt.setVisible(onworkView);
            TextView onworkTips = (TextView) this.findView(R.id.onworkTips);
            ViewKt.setVisible(onworkTips);
            this.updateCheckButton(0);
         } else {
            TextView onworkTips = (TextView) this.findView(R.id.onworkTips);
            ViewKt.setGone(onworkTips);
            this.bindAttendanceRecords(null, null);
            this.updateCheckButton(1);
            checkType = 1;
         }
      } else {
         // A single record fills the check-in slot when its type is 0 and the check-out slot
         // otherwise; the other slot is left empty.
         if (records.size() == 1) {
            TextView onworkTips = (TextView) this.findView(R.id.onworkTips);
            ViewKt.setGone(onworkTips);
            Attendance record = records.get(0);
            if (record.getType() == 0) {
               this.bindAttendanceRecords(record, null);
            } else {
               this.bindAttendanceRecords(null, record);
            }
         } else {
            TextView onworkTips = (TextView) this.findView(R.id.onworkTips);
            ViewKt.setGone(onworkTips);
            // With two or more records, check-in appears only when CollectionsKt.last returns a type-0
            // record; otherwise that slot shows as missed.
            Attendance offwork = CollectionsKt.first(records);
            Attendance onwork = CollectionsKt.last(records);
            if (onwork.getType() == 0) {
               this.bindAttendanceRecords(onwork, offwork);
            } else {
               this.bindAttendanceRecords(null, offwork);
            }
         }

         // Any non-empty list switches the button to check-out, even when it holds a single
         // check-in record.
         this.updateCheckButton(1);
         checkType = 1;
      }

      ((LinearLayout) this.findView(R.id.contentLayout)).postInvalidate();
      // The listener is replaced on every list update, so a click always carries the latest check
      // type.
      this.setupCheckClick(checkType);
   }

   // 0 before the middle of the working day (check in), 1 after it (check out)
   private final int getCheckType() {
      // Worked example: with times 09:00:00 and 18:00:00 the midpoint is 13:30 today, so at 12:00
      // the type is 0 and at 14:00 it is 1. With no stored setting both times are 0, the midpoint
      // is 0, and the type is always 1.
      long middle = (this.getOnworkTime() + this.getOffworkTime()) / 2;
      return System.currentTimeMillis() < middle ? 0 : 1;
   }

   /**
    * Fills the check-in and check-out slots, where a null argument marks that slot as empty. It
    * always makes the check-out area visible and sets the button to check-out. It then shows time,
    * status tags, note and location for each record present.
    */
   @SuppressLint({"SetTextI18n"})
   private final void bindAttendanceRecords(Attendance onwork, Attendance offwork) {
      View offworkView = this.findView(R.id.offworkView);
      ViewKt.setVisible(offworkView);
      this.updateCheckButton(1);
      // Formats record times as HH:mm:ss in the device's default time zone; getTime is passed as a
      // Long, which SimpleDateFormat treats as epoch milliseconds.
      SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
      String onworkText;
      // The text built here only goes to the debug log; the views below are set from the record
      // fields directly.
      if (onwork == null || (onworkText = onwork.toString()) == null) {
         onworkText = "上班缺卡";
      }

      timber.log.Timber.d(onworkText);
      String offworkText;
      if (offwork == null || (offworkText = offwork.toString()) == null) {
         offworkText = "未打下班班卡";
      }

      timber.log.Timber.d(offworkText);
      if (onwork != null) {
         TextView timeView = (TextView) this.findView(R.id.onworkTimeTv);
         ViewKt.setVisible(timeView);
         TextView descView = (TextView) this.findView(R.id.onworkDescTv);
         ViewKt.setVisible(descView);
         TextView sortLocationView = (TextView) this.findView(R.id.onworkSortLocationTv);
         ViewKt.setVisible(sortLocationView);
         TextView locationView = (TextView) this.findView(R.id.onworkLocationTv);
         ViewKt.setVisible(locationView);
         TextView timeTextView = (TextView) this.findView(R.id.onworkTimeTv);
         timeTextView.setText(format.format(Long.valueOf(onwork.getTime())));
         this.bindOnworkStatus(onwork);
         TextView descTextView = (TextView) this.findView(R.id.onworkDescTv);
         StringBuilder builder = new StringBuilder().append("备注:(");
         String description = onwork.getDescription();
         // A missing note is shown as a fixed placeholder inside the brackets.
         descTextView.setText(builder.append(description == null ? "无" : description).append(')').toString());
         TextView locationTextView = (TextView) this.findView(R.id.onworkLocationTv);
         locationTextView.setText(onwork.getLocationName());
         TextView sortLocationTextView = (TextView) this.findView(R.id.onworkSortLocationTv);
         sortLocationTextView.setText(onwork.getLocationShortName());
      } else {
         TextView timeView = (TextView) this.findView(R.id.onworkTimeTv);
         timeView.setText("缺卡");
         TextView descView = (TextView) this.findView(R.id.onworkDescTv);
         ViewKt.setGone(descView);
         TextView sortLocationView = (TextView) this.findView(R.id.onworkSortLocationTv);
         ViewKt.setGone(sortLocationView);
         TextView locationView = (TextView) this.findView(R.id.onworkLocationTv);
         ViewKt.setGone(locationView);
      }

      if (offwork != null) {
         LinearLayout offworkLayout = (LinearLayout) this.findView(R.id.offworkLayout);
         ViewKt.setVisible(offworkLayout);
         TextView timeView = (TextView) this.findView(R.id.offworkTimeTv);
         timeView.setText(format.format(Long.valueOf(offwork.getTime())));
         this.bindOffworkStatus(offwork);
         TextView descView = (TextView) this.findView(R.id.offworkDescTv);
         StringBuilder builder = new StringBuilder().append("备注:(");
         String description = offwork.getDescription();
         descView.setText(builder.append(description == null ? "无" : description).append(')').toString());
         TextView locationView = (TextView) this.findView(R.id.offworkLocationTv);
         locationView.setText(offwork.getLocationName());
         TextView sortLocationView = (TextView) this.findView(R.id.offworkSortLocationTv);
         sortLocationView.setText(offwork.getLocationShortName());
      } else {
         LinearLayout offworkLayout = (LinearLayout) this.findView(R.id.offworkLayout);
         ViewKt.setGone(offworkLayout);
      }
   }

   /**
    * Shows the normal tag only when the record is both on time and at the right location. The time
    * and location warnings are independent, so both can show at once. A null record leaves the
    * tags as they were.
    */
   private final void bindOnworkStatus(Attendance record) {
      if (record == null) {
         return;
      }

      TextView normalView = (TextView) this.findView(R.id.onworkStateNormalTv);
      ViewKt.setVisibleOrGone(normalView, record.isCurrentLocation() && record.isCurrentTime());
      TextView timeView = (TextView) this.findView(R.id.onworkStateTimeTv);
      ViewKt.setVisibleOrGone(timeView, !record.isCurrentTime());
      TextView locationView = (TextView) this.findView(R.id.onworkStateLocationTv);
      ViewKt.setVisibleOrGone(locationView, !record.isCurrentLocation());
   }

   /**
    * Same rule as bindOnworkStatus, applied to the check-out tags.
    */
   private final void bindOffworkStatus(Attendance record) {
      if (record == null) {
         return;
      }

      TextView normalView = (TextView) this.findView(R.id.offworkStateNormalTv);
      ViewKt.setVisibleOrGone(normalView, record.isCurrentLocation() && record.isCurrentTime());
      TextView timeView = (TextView) this.findView(R.id.offworkStateTimeTv);
      ViewKt.setVisibleOrGone(timeView, !record.isCurrentTime());
      TextView locationView = (TextView) this.findView(R.id.offworkStateLocationTv);
      ViewKt.setVisibleOrGone(locationView, !record.isCurrentLocation());
   }

   /**
    * 0 gives the check-in label; any other value gives the check-out label.
    */
   private final void updateCheckButton(int checkType) {
      TextView checkView = (TextView) this.findView(R.id.checkTv);
      checkView.setText(checkType == 0 ? "签到" : "签退");
   }

   private final void setupCheckClick(final int checkType) {
      ((RCRelativeLayout) this.findView(R.id.checkLayout)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // checkType is captured when the listener is set: 0 for check-in and 1 for check-out.
            AttendanceActivity.this.startActivity(AttendanceLocationActivity.Companion.createIntent(AttendanceActivity.this, checkType));
         }
      });
   }

   /**
    * Returns today's date combined with the stored on-work time of day, in epoch milliseconds, or
    * 0 when no setting is stored. Parsing the HH:mm:ss text yields a 1970 date, so only its clock
    * fields are kept and the date is replaced by today's. For 08:30:00 on day D the result is D at
    * 08:30:00 local time.
    */
   private final long getOnworkTime() {
      AttendanceSetting setting = this.getAppPreferences().getAttendanceSetting();
      if (setting != null) {
         SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
         Calendar now = Calendar.getInstance();
         int year = now.get(Calendar.YEAR);
         int month = now.get(Calendar.MONTH);
         int day = now.get(Calendar.DAY_OF_MONTH);
         Calendar onworkCalendar = Calendar.getInstance();

         try {
            Date date = format.parse(setting.getOnworkTime());
            onworkCalendar.setTime(date);
            onworkCalendar.set(year, month, day);
         } catch (Exception e) {
            timber.log.Timber.e(e);
         }

         return onworkCalendar.getTimeInMillis();
      }

      return 0L;
   }

   /**
    * Same calculation as getOnworkTime for the off-work time. Here today's date is set after the
    * try block, which gives the same current-moment result when parsing fails.
    */
   private final long getOffworkTime() {
      AttendanceSetting setting = this.getAppPreferences().getAttendanceSetting();
      if (setting != null) {
         SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
         Calendar now = Calendar.getInstance();
         int year = now.get(Calendar.YEAR);
         int month = now.get(Calendar.MONTH);
         int day = now.get(Calendar.DAY_OF_MONTH);
         Calendar offworkCalendar = Calendar.getInstance();

         try {
            Date date = format.parse(setting.getOffworkTime());
            offworkCalendar.setTime(date);
         } catch (Exception e) {
            timber.log.Timber.e(e);
         }

         offworkCalendar.set(year, month, day);
         return offworkCalendar.getTimeInMillis();
      }

      return 0L;
   }

   /**
    * Caches views by id so repeated lookups skip findViewById; an id whose lookup returns null is
    * stored as null and looked up again next time.
    */
   @Override
   public View findView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * The layout must be set first, because setupTitleBar looks up views through findView and the
    * observers do so when data arrives.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.attendance_activity);
      this.setupTitleBar();
      this.observeViewModel();
   }

   /**
    * Runs on each return to the screen, including from the settings and location screens started
    * here. It redraws the header and asks the view model to refresh today's attendance.
    */
   @Override
   protected void onResume() {
      super.onResume();
      this.bindHeader();
      this.getViewModel().refreshTodayAttendance();
   }

   public static final class IntentBuilder {
      private IntentBuilder() {
      }

      public IntentBuilder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Builds an Intent for this activity with no extras.
       */
      public final Intent createIntent(Context context) {
         return IntentUtils.createIntent(context, AttendanceActivity.class, new Pair[0]);
      }
   }
}

/*
 * Receives JPush broadcasts and turns them into in-app actions. onReceive parses the
 * "cn.jpush.android.EXTRA" JSON into a string map and goes on only when both "custom.data" and
 * "custom.type" are present. It then dispatches on the intent action: custom messages go to
 * handleCustomMessage, opened notifications go to handleNotificationOpened, registrations log
 * their ID, and received notifications of type "1" or "2" send a local task-refresh broadcast. All
 * parsing shares one lazily built Gson from getGson. The custom.data value is itself a JSON
 * string, so it is parsed a second time into a typed model.
 */
package com.jallero.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jallero.new_.model.InviteParcelable;
import com.jallero.new_.model.TaskParcelable;
import com.ralmetro.ui.approve.review.LeaveReviewActivity;
import com.jallero.ui.attendance.AttendanceActivity;
import com.jallero.ui.log.creator.LogCreatorActivity;
import com.app.ui.main.MainActivity;
import com.jallero.ui.task.temporary.deal.TempTaskDealActivity;
import com.jallero.util.ContextKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.lang.reflect.Type;
import java.util.Map;

public final class AppMessageReceiver extends BroadcastReceiver {


  /**
   * The Gson is built by GsonFactory on the first getGson call, then reused for every later parse
   * by this receiver instance.
   */
  private final Lazy gson$delegate = LazyKt.lazy((Function0) GsonFactory.INSTANCE);

  private final Gson getGson() {
    Lazy lazy = this.gson$delegate;
    KProperty kProperty = gsonTypeTokens[0] ;
    return (Gson) lazy.getValue();
  }



  /**
   * Acts only on custom type "7", an invitation, which it rebroadcasts inside the app; every other
   * type passes through without effect.
   */
  private final void handleCustomMessage(Context context, Bundle bundle) {

    Object value;

    String stringExtra = bundle.getString("cn.jpush.android.EXTRA");

    Map map;
    if (stringExtra != null) {
      Gson gson = this.getGson();
      TypeToken<Map<String, ? extends String>> anonymousTypeToken = new PayloadMapTypeToken();
      Type type = anonymousTypeToken.getType() ;
      // onReceive has already parsed this same JSON, so a malformed one does not reach here.
      map = gson.fromJson((String)stringExtra, type);
    } else {
      map = null;
    }



    if (map != null) {
      String customObj = (String) map.get("custom.data");
      String customType = (String) map.get("custom.type");
      // Intrinsics.areEqual is null-safe, so a missing type simply fails the check.
      if (Intrinsics.areEqual(customType, ((String) "7"))) {
        Gson customGson = this.getGson();
        Type inviteType = (new InviteMessageTypeToken()).getType() ;
        // custom.data holds nested JSON as a string, for example
        // "{\"invitationId\":5,\"projectName\":\"A\",\"inviterName\":\"B\"}", which becomes an
        // InviteMessage with invitationId 5.
        value = customObj == null ? null : customGson.fromJson(customObj, inviteType);
        if (value != null) {
          InviteMessage customMessage = (InviteMessage)value;
          // LocalBroadcastManager delivers this intent only within the app's own process, to
          // receivers registered for this action.
          Intent intent = new Intent("com.jallero.construction.assistant.MESSAGE_RECEIVED_ACTION");
          InviteParcelable message = new InviteParcelable(customMessage.getInvitationId(), customMessage.getProjectName(), customMessage.getInviterName());
          intent.putExtra("message", (Parcelable)message);
          LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
      }
    }
  }



  /**
   * Picks a target screen from custom.type and starts it. If the typed payload for type "1" or "6"
   * is missing, it returns before anything is started. Types "3", an unknown type, or type "2"
   * with a taskType other than 2 leave intent null, so only MainActivity opens with its task
   * cleared. For example, {"custom.type":"4","custom.data":"{}"} opens AttendanceActivity.
   */
  private final void handleNotificationOpened(Context context, Bundle bundle) {
    String str = bundle.getString("cn.jpush.android.EXTRA");

    Map extras= null;
    if (str != null) {
      Gson gsonNotificationOpenedMapTypeToken = getGson() ;
      String str2 = str;
      Type type =
          (new NotificationOpenedMapTypeToken()).getType() ;
      extras = (Map) gsonNotificationOpenedMapTypeToken.fromJson(str2, type);
    }
    if (extras == null) {
      return;
    }
    String customObj = (String) extras.get("custom.data");
    String customType = (String) extras.get("custom.type");
    Intent intent = null;

    if (Intrinsics.areEqual(customType, "1")) {
      Gson gson = getGson() ;
      String str3;
      str3 = customObj;
      Type type = (new ApprovalNotificationTypeToken()).getType() ;
      ApprovalNotification approvalNotification = (ApprovalNotification) (
                str3 == null ? null : gson.fromJson(str3, type)) ;
      if (approvalNotification == null) {
        return;
      } else {
        // The holidayRecordId from the payload, 0 when the key is absent, selects the leave record
        // to review.
        intent = LeaveReviewActivity.Companion.newIntent(context, approvalNotification.getHolidayRecordId());
      }
    } else {
      if (Intrinsics.areEqual(customType, "2")) {
        Gson gson = getGson();
        Type type = (new TaskNotificationTypeToken()).getType() ;
        TaskNotification taskNotification = (TaskNotification)
            (customObj == null ? null : gson.fromJson(customObj, type));

        // A task notification opens the deal screen only when its taskType is 2; with any other
        // taskType, control falls through to MainActivity alone.
        if (taskNotification!=null && taskNotification.getTaskType() == 2) {
          TaskParcelable value = new TaskParcelable(taskNotification.getTaskId(), taskNotification.getTaskStatus(), taskNotification.getTaskType(), taskNotification.getTaskCategory(), 0L, 16, null);
          intent = TempTaskDealActivity.Companion.createIntent(context, value) ;
        }
      } else if (!Intrinsics.areEqual(customType, "3")) {
        if (Intrinsics.areEqual(customType, "4")) {
          intent = AttendanceActivity.Companion.createIntent(context);
        } else if (Intrinsics.areEqual(customType, "5")) {
          intent = LogCreatorActivity.Companion.createIntent(context);
        } else if (Intrinsics.areEqual(customType, "6")) {
          Gson gson = getGson();
          Type type = (new TaskBeginNotificationTypeToken()).getType() ;
          TaskBeginNotification taskBeginNotification = (TaskBeginNotification) (
              customObj == null ? null :  gson.fromJson(customObj, type)) ;
          if (taskBeginNotification == null) {
            return;
          }
          // This fills the same constructor slots that the type-2 branch fills from the payload:
          // status, type and category become the fixed values 1, 2 and 0.
          TaskParcelable taskParcelable = new TaskParcelable(taskBeginNotification.getTaskId(), 1, 2, 0, 0L, 16, null);
          intent = TempTaskDealActivity.Companion.createIntent(context, taskParcelable);
        }
      }
    }

    if(intent != null){
      // Starting an activity from a receiver's Context, which is not an Activity, requires
      // FLAG_ACTIVITY_NEW_TASK.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    Intent indexIntent = new Intent(context, MainActivity.class);
    // NEW_TASK together with CLEAR_TASK discards the existing task, so MainActivity becomes its
    // root.
    indexIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    // Without a running MainActivity, it is started beneath the target screen
    if(intent!=null){
      if(ContextKt.isActivityExist(context, MainActivity.class)){
        context.startActivity(intent) ;
      }else{
        // startActivities puts the last intent on top, so pressing back from the target screen
        // returns to MainActivity.
        context.startActivities(new Intent[]{
            indexIntent , intent
        });

      }
    }else{
      context.startActivity(indexIntent);
    }
  }




  /**
   * A one-element array describing the gson property; getGson reads element 0.
   */
  static final KProperty[] gsonTypeTokens = {
      (KProperty) Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(AppMessageReceiver.class),

          "gson",

          "getGson()Lcom/google/gson/Gson;")) };

  /**
   * Returns silently when the intent has no extras, no EXTRA JSON, malformed JSON, or lacks
   * custom.data or custom.type. The registration branch passes through the same checks, so a
   * registration ID is logged only when those keys are present.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    Bundle bundle = intent.getExtras();
    if(bundle!=null){

      String action = intent.getAction();

      String stringExtra2 = bundle.getString("cn.jpush.android.EXTRA");
      Map extras;
      if (stringExtra2 != null) {
        Gson gsonNotificationMapTypeToken = getGson() ;
        Type type =
            (new NotificationMapTypeToken()).getType() ;
        try {
          // JsonParseException also covers Gson's syntax errors, such as a top-level value that is
          // not an object. The catch ends handling for the broadcast.
          extras = (Map) gsonNotificationMapTypeToken.fromJson(stringExtra2, type);
        } catch (JsonParseException e) {
          return;
        }
        if (extras != null && (String) extras.get("custom.data") != null) {
          String customType = (String) extras.get("custom.type");
          if(customType!=null){
            timber.log.Timber.tag("PUSH_MSG").d(action+": "+bundle);
            if(action!=null){

              switch (action) {
                case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                  final String message = bundle.getString("cn.jpush.android.MESSAGE");
                  timber.log.Timber.tag("PUSH_MSG").d("[MyReceiver] 接收到推送下来的自定义消息: " + message);
                  handleCustomMessage((Context) context, bundle);
                  break;
                case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                  handleNotificationOpened(context, bundle);
                  break;
                case "cn.jpush.android.intent.REGISTRATION":
                  String stringExtra = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                  timber.log.Timber.tag("PUSH_MSG").d(stringExtra);
                  break;
                case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                  // Only approval (type "1") and task (type "2") notifications ask open screens to
                  // refresh, through a local broadcast with no extras.
                  if (Intrinsics.areEqual(customType, "1")
                      || Intrinsics.areEqual(customType, "2")) {
                    Intent value = new Intent("com.jallero.construction.assistant.TASK_REFRESH_RECEIVED_ACTION");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(value);
                  }
                  break;
              }
            }
          }
        }
      }
    }
  }
}

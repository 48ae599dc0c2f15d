/*
 * Logs the result of each asynchronous JPush tag, alias and mobile-number request, such as the
 * alias calls made through JPushManager, with the Timber logger. The callbacks only log: no other
 * code in the app is notified of these results.
 */
package com.jallero.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Callbacks for JPush alias, tag-check, mobile-number and tag operation results. Each calls super
 * first, then passes the result's string form, tagged "PUSH_MSG", to Tree.d.
 */
public final class AppJPushMessageReceiver extends JPushMessageReceiver {

  /**
   * Timber.tag sets the tag for the next log call only, so every callback sets "PUSH_MSG" again
   * before calling d.
   */
  @Override
  public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onAliasOperatorResult(context, jPushMessage);
    // String concatenation uses JPushMessage.toString, and a null message prints as "null" instead
    // of throwing.
    timber.log.Timber.tag("PUSH_MSG").d("onAliasOperatorResult: " + jPushMessage);
  }

  @Override public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onCheckTagOperatorResult(context, jPushMessage);
    timber.log.Timber.tag("PUSH_MSG").d("onCheckTagOperatorResult: " + jPushMessage);
  }

  @Override public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onMobileNumberOperatorResult(context, jPushMessage);
    timber.log.Timber.tag("PUSH_MSG").d("onMobileNumberOperatorResult: " + jPushMessage);
  }

  @Override public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onTagOperatorResult(context, jPushMessage);
    timber.log.Timber.tag("PUSH_MSG").d("onTagOperatorResult: " + jPushMessage);
  }
}

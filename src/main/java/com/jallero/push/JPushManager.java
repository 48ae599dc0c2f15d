/*
 * Singleton wrapper around JPushInterface. It starts the SDK, then binds or unbinds the alias that
 * identifies this device for push. init is expected to run before the alias calls. The alias
 * results arrive later in AppJPushMessageReceiver.onAliasOperatorResult.
 */
package com.jallero.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import kotlin.jvm.internal.Intrinsics;

public final class JPushManager {


  private JPushManager() {
  }

  public final void init(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Turns off SDK debug logging before init.
    JPushInterface.setDebugMode(false);
    JPushInterface.init(context);
  }

  public final void setAlias(Context context, String alias) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(alias, "alias");

    // The 0 is the JPush sequence number, echoed back with the result; both alias calls use 0.
    JPushInterface.setAlias(context, 0, alias);

  }

  public final void deleteAlias(Context context){
    Intrinsics.checkParameterIsNotNull(context, "context");
    JPushInterface.deleteAlias(context,0);
  }



  /**
   * Assigned once in the static initializer; the private constructor prevents other instances.
   */
  public static final JPushManager INSTANCE;


  static {
    JPushManager manager = new JPushManager();
    INSTANCE = manager;
  }
}

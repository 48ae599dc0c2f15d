/*
 * Gson type token for parsing a TaskBeginNotification (type "6" payloads).
 */
package com.jallero.push;

import com.google.gson.reflect.TypeToken;

public final class TaskBeginNotificationTypeToken extends TypeToken<TaskBeginNotification> {
}

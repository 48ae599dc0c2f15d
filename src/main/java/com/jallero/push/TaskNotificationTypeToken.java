/*
 * Gson type token for parsing a TaskNotification (type "2" payloads).
 */
package com.jallero.push;

import com.google.gson.reflect.TypeToken;

public final class TaskNotificationTypeToken extends TypeToken<TaskNotification> {
}

/*
 * Gson type token for parsing an ApprovalNotification (type "1" payloads).
 */
package com.jallero.push;

import com.google.gson.reflect.TypeToken;

public final class ApprovalNotificationTypeToken extends TypeToken<ApprovalNotification> {
}

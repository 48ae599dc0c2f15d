/*
 * Gson type token for parsing an InviteMessage (type "7" payloads).
 */
package com.jallero.push;

import com.google.gson.reflect.TypeToken;

public final class InviteMessageTypeToken extends TypeToken<InviteMessage> {
}

/*
 * Gson type token for the string map that onReceive parses.
 */
package com.jallero.push;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class NotificationMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}

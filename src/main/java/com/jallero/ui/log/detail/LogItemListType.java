/*
 * Captures the generic type List<? extends LogItem> so Gson parses log content into LogItem
 * objects.
 */
package com.jallero.ui.log.detail;

import com.google.gson.reflect.TypeToken;
import com.app.new_.LogItem;

import java.util.List;

public final class LogItemListType extends TypeToken<List<? extends LogItem>> {
}

/*
 * Static helpers that take a throwable or a string and return without any side effect.
 */
package com.amap.api.cache;

import android.text.TextUtils;

public class ErrorHandler2 {

	public static void handleThrowable(Throwable throwable) {}

	public static void validateString(String param) {
		if (TextUtils.isEmpty(param))
		{}
	}
}

/*
 * Checks whether a string consists only of number-like characters, compiling the pattern lazily on
 * first use.
 */
package com.amap.api.cache;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class NumberUtil {
	private static Pattern numberPattern = null;
	public static boolean isNumeric(String num) {
		if(TextUtils.isEmpty(num))
			return false;
		if(numberPattern == null)
			numberPattern = Pattern.compile("[\\d+\\.]+");
		return numberPattern.matcher(num).matches();
	}
}

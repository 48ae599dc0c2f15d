/*
 * Keeps a per-day running total in the "iKey" preference, stored as a yyyyMMdd date and a count
 * joined by "|", and refuses further work once today's total reaches the threshold; a mode flag of
 * 1 bypasses both the check and the bookkeeping.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

/**
 * <p>
 * 当天数据限制
 * </p>
 * 
 */
public class DailyQuotaLimiter extends StatLimiter {

	private boolean enabled;
	private Context context;

	// 配置后台每天要缓存多少上线条数。
	private int maxCount;

	// 配置判断客户端是否到当天上线的条数。
	private int threshold;

	public DailyQuotaLimiter(Context context, boolean enabled, int maxCount,
			int threshold) {
		this.context = context;
		this.enabled = enabled;
		this.maxCount = maxCount;
		this.threshold = threshold;
	}

	@Override
	protected boolean allow() {

		if (AppInfoUtil.getModeFlag(context) == 1) {
			return true;
		}
		if (enabled == false) {
			return false;
		}

		// Returns true when no record exists or when the record is malformed, and a malformed
		// record is also deleted; a non-numeric count after the "|" makes parseInt throw.
		String info = CrashConfig.getPreference(context, "iKey");
		if (TextUtils.isEmpty(info)) {
			return true;
		}
		String[] splits = info.split("\\|");
		if (splits == null || splits.length < 2) {
			CrashConfig.removePreference(context, "iKey");
			return true;
		}
		String storedDate = splits[0];
		String nowDate = CodecUtil.formatTime(System
				.currentTimeMillis(), "yyyyMMdd");
		// A record from an earlier day never blocks, so the quota resets once the date changes.
		if (nowDate.equals(storedDate) && Integer.parseInt(splits[1]) >= threshold) {
			return false;
		}
		return true;
	}

	@Override
	public void record(int length) {

		if (AppInfoUtil.getModeFlag(context) == 1) {
			return;
		}
		String nowDate = CodecUtil.formatTime(System
				.currentTimeMillis(), "yyyyMMdd");
		String info = CrashConfig.getPreference(context, "iKey");
		if (!TextUtils.isEmpty(info)) {
			String[] splits = info.split("\\|");
			if (splits == null || splits.length < 2) {
				CrashConfig.removePreference(context, "iKey");
			} else {
				String storedDate = splits[0];
				if (nowDate.equals(storedDate)) {
					// Example: a record dated today with count 5 and record(3) stores today|8,
					// while a record from an earlier day stores today|3.
					length += Integer.parseInt(splits[1]);
				}
			}
		}
		CrashConfig.putPreference(context, "iKey", nowDate
				+ "|" + length);
	}

	@Override
	public int getMaxCount() {
		int count = Integer.MAX_VALUE;

		if (AppInfoUtil.getModeFlag(context) == 1) {
			return count;
		}

		// A maxCount of zero or less means no limit; with a next limiter the larger value wins, so
		// 100 here and 50 next gives 100.
		count = maxCount;

		if (count <= 0) {
			count = Integer.MAX_VALUE;
		}

		if (next != null) {
			count = Math.max(count, next.getMaxCount());
		}

		return count;
	}

}

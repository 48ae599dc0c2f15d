/*
 * Counts calls per day in preferences and blocks once today's count reaches threshold. record adds
 * to a stored "day|count" string under one key and starts over when the day changes, and check
 * reads the same string back. getLimit reports limit separately from threshold. State 1 from
 * AppState bypasses all three: nothing is recorded, check passes and the limit is
 * Integer.MAX_VALUE.
 */
package com.db.orm;

import android.content.Context;
import android.text.TextUtils;

/**
 * 日配额处理链流控。
 */
public final class DailyQuotaThrottle extends Throttle {

    private boolean enabled;
    private Context context;
    private int limit;
    private int threshold;

    /**
     * 根据指定的配置，构造一个日配额流控器。
     *
     * @param context   上下文环境。
     * @param enabled   是否开启配额检查，如果否，则视为配额不足。
     * @param limit     日配额上限。
     * @param threshold 每日允许的调用次数，当日调用次数达到此值，则返回配额不足。
     */
    public DailyQuotaThrottle(final Context context, final boolean enabled,
                              final int limit, final int threshold) {
        this.context = context;
        this.enabled = enabled;
        this.limit = limit;
        this.threshold = threshold;
    }

    /**
     * 当调用发生时，记录指定的调用次数。
     *
     * @param value 调用次数。
     */
    @Override
    public final void record(final int value) {
        // 状态为1时不受流控限制，无需记录
        if (AppState.getState(this.context) == 1) {
            return;
        }

        final String date = Codec.format(System.currentTimeMillis(), "yyyyMMdd");
        final String key = "iKey";
        final String iKey = PrefsStore.get(this.context, key);
        // A missing, malformed or older-day entry leaves count equal to value. Only an entry for
        // today adds its stored count, so with today|3 stored, record(2) writes today|5.
        int count = value;

        if (!TextUtils.isEmpty(iKey)) {
            final String[] items = iKey.split("\\|");

            if (items == null || items.length < 2) {
                // An entry without a '|' is dropped here and then replaced below by a fresh
                // today|value pair.
                PrefsStore.remove(this.context, key);

            } else {
                if (date.equals(items[0])) {
                    // parseInt throws NumberFormatException if the stored count is not numeric.
                    count += Integer.parseInt(items[1]);
                }
            }
        }

        PrefsStore.put(this.context, key, date + "|" + count);
    }

    /**
     * 检查当日是否仍有可用的配额。
     *
     * @return 仍有配额则返回true，否则返回false。
     */
    @Override
    protected final boolean check() {
        if (AppState.getState(this.context) == 1) {
            return true;
        }

        // A disabled quota counts as exhausted, but only after the state-1 bypass above.
        if (!this.enabled) {
            return false;
        }

        final String key = "iKey";
        final String iKey = PrefsStore.get(this.context, key);

        if (TextUtils.isEmpty(iKey)) {
            return true;
        }

        final String[] items = iKey.split("\\|");

        if (items == null || items.length < 2) {
            PrefsStore.remove(this.context, key);
            return true;
        }

        final String date = items[0];
        final String today = Codec.format(System.currentTimeMillis(), "yyyyMMdd");

        if (!today.equals(date)) {
            return true;
        }
        // For a same-day entry with threshold 5, a stored count of 4 passes and a count of 5
        // blocks.
        return (Integer.parseInt(items[1]) < this.threshold);
    }

    /**
     * 获取当前状态下，流控器的调用上限。
     *
     * @return 调用上限。
     */
    @Override
    public final int getLimit() {
        int limit;

        if (AppState.getState(this.context) == 1) {
            limit = Integer.MAX_VALUE;
        } else {
            // A zero or negative limit means unlimited.
            if (this.limit <= 0) {
                limit = Integer.MAX_VALUE;
            } else {
                limit = this.limit;
            }
        }

        if (this.parent != null) {
            limit = Math.max(limit, this.parent.getLimit());
        }
        return limit;
    }

}

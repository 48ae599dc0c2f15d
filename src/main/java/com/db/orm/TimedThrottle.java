/*
 * Allows a call only once intervalMs has passed since the last setActive(true). That time is kept
 * in memory and in preferences under prefKey, so it survives a restart.
 */
package com.db.orm;

import android.content.Context;
import android.text.TextUtils;

/**
 * 时间间隔流控。
 */
public final class TimedThrottle extends Throttle {

    private Context context;
    private int intervalMs;
    private long lastTime;
    private String prefKey;

    /**
     * 建立一个时间间隔流控器，时间间隔使用毫秒表示。
     *
     * @param context    上下文环境。
     * @param intervalMs 时间间隔毫秒数。
     * @param prefKey    存储使用的KEY，不可冲突。
     * @param parent     流控器的下一个处理链。
     */
    public TimedThrottle(final Context context, final int intervalMs,
                         final String prefKey, final Throttle parent) {
        super(parent);
        this.intervalMs = intervalMs;
        this.prefKey = prefKey;
        this.context = context;
    }

    /**
     * 设置状态是否可用，为可用时记录当前时间。
     *
     * @param value 状态值。
     */
    @Override
    public final void setActive(final boolean value) {
        // Forwarding first lets every parent link also see the state change.
        super.setActive(value);

        if (value) {
            this.lastTime = System.currentTimeMillis();
            PrefsStore.put(this.context, this.prefKey, String.valueOf(this.lastTime));
        }
    }

    /**
     * 检查当前状态是否足够。
     *
     * @return 足够则返回true，否则返回false。
     */
    @Override
    protected final boolean check() {
        // Zero means not yet loaded, so preferences are read lazily. With nothing stored, the
        // value stays zero and is re-read on every check.
        if (this.lastTime == 0) {
            final String value = PrefsStore.get(this.context, this.prefKey);

            if (TextUtils.isEmpty(value)) {
                this.lastTime = 0;
            } else {
                this.lastTime = Long.parseLong(value);
            }
        }
        // With intervalMs 60000 and the last activation 10000 ms ago, 10000 < 60000, so the call
        // is refused.
        return ((System.currentTimeMillis() - this.lastTime) >= this.intervalMs);
    }

}

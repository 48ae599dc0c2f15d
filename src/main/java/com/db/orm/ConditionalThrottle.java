/*
 * Allows a call only when AppState reports state 1 for the stored context or when flagSet is true;
 * isAvailable reaches this through check.
 */
package com.db.orm;

import android.content.Context;

/**
 * 条件流控器，在状态为1或标志位被设置时允许调用，否则禁止。
 */
public final class ConditionalThrottle extends Throttle {

    private boolean flagSet = false;
    private Context context;

    /**
     * 建立一个条件流控器，并设置默认的状态。
     *
     * @param context 上下文环境。
     */
    public ConditionalThrottle(final Context context) {
        this.context = context;
        this.flagSet = false;
    }

    /**
     * 检查当前状态是否足够。
     *
     * @return 足够则返回true，否则返回false。
     */
    @Override
    protected final boolean check() {
        return (AppState.getState(this.context) == 1 || this.flagSet);
    }

}

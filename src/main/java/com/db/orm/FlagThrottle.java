/*
 * Throttle link whose check returns the boolean fixed at construction, so false blocks any chain
 * that includes it.
 */
package com.db.orm;

/**
 * 标志位流控。
 */
public final class FlagThrottle extends Throttle {

    private boolean value;

    /**
     * 建立一个标志位流控器，并设置状态值。
     *
     * @param value 标志位的状态值。
     */
    public FlagThrottle(final boolean value) {
        this.value = value;
    }

    /**
     * 检查当前状态是否足够。
     *
     * @return 足够则返回true，否则返回false。
     */
    @Override
    protected final boolean check() {
        return this.value;
    }

}

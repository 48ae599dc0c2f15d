/*
 * Base link of a throttle chain. Each instance may point to a parent, and record and setActive
 * forward to it. isAvailable requires the whole parent chain and then this link's check to pass.
 */
package com.db.orm;

/**
 * 流控器用于控制接口调用时可允许的次数。
 */
public abstract class Throttle {

    Throttle parent;

    /**
     * 创建一个没有下一个处理链的流控。
     */
    public Throttle() {}

    /**
     * 创建一个流控处理链，并设置下一个处理链。
     *
     * @param parent 下一个处理链。
     *
     * @see #Throttle()
     */
    public Throttle(final Throttle parent) {
        this.parent = parent;
    }

    /**
     * 当调用发生时，记录指定的调用次数。
     *
     * @param value 调用次数。
     */
    public void record(final int value) {
        if (this.parent != null) {
            this.parent.record(value);
        }
    }

    /**
     * 设置状态是否可用。
     *
     * @param value true为可用，false为不可用。
     */
    public void setActive(final boolean value) {
        if (this.parent != null) {
            this.parent.setActive(value);
        }
    }

    /**
     * 检查当前状态是否足够。
     *
     * @return 足够则返回true，否则返回false。
     */
    protected abstract boolean check();

    /**
     * 检查整个处理链是否允许调用。
     *
     * @return 允许调用则返回true，否则返回false。
     */
    public final boolean isAvailable() {
        // The recursion checks the farthest parent first and stops at the first refusal, so a
        // child's check never runs when any ancestor refuses.
        if (this.parent != null && !this.parent.isAvailable()) {
            return false;
        }
        return this.check();
    }

    /**
     * 获取当前状态下，流控器的调用上限。
     *
     * @return 调用上限。
     */
    public int getLimit() {
        int limit;

        if (this.parent != null) {
            limit = this.parent.getLimit();
        } else {
            limit = Integer.MAX_VALUE;
        }
        // With no parent the limit is Integer.MAX_VALUE; otherwise the parent's limit is passed
        // through.
        return Math.min(Integer.MAX_VALUE, limit);
    }

}

/*
 * Allows or refuses work according to the fixed value given at construction.
 */
package com.amap.api.cache;

/**
 * <p>
 * 开关配置
 * </p>
 */
public class SwitchLimiter extends StatLimiter {

    private boolean value;

    public SwitchLimiter(boolean value) {
        this.value = value;
    }

    @Override
    protected boolean allow() {
        return value;
    }
}

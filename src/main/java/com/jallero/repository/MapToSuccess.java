package com.jallero.repository;

import do_.do_.int_.try__2;

/**
 * Holds no state, so one shared raw instance is reused for every element type.
 */
final class MapToSuccess<T, R> implements try__2<T, Result<T>> {
    public static final MapToSuccess INSTANCE = new MapToSuccess<>();

    public final Result<T> apply(T it) {
        return Result.factory.success(it);
    }

    @Override
    public Result<T> if__4(T it) {
        return apply(it);
    }
}

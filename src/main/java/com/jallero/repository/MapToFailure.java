package com.jallero.repository;

import do_.do_.int_.try__2;

/**
 * Holds no state, like MapToSuccess, and wraps any Throwable, null included, into a new Error.
 */
final class MapToFailure<T, R> implements try__2<Throwable, Result<T>> {
    public static final MapToFailure INSTANCE = new MapToFailure<>();

    public final Result<T> apply(Throwable it) {
        return Result.factory.failure(it);
    }

    @Override
    public Result<T> if__4(Throwable it) {
        return apply(it);
    }
}

/*
 * Maps an error to a new Result.Error, so onErrorReturn ends a failed stream with one failure
 * item.
 */
package com.jallero.repository;

import io.reactivex.functions.Function;

final class MapToFailure<T, R> implements Function<Throwable, Result<T>> {
    public static final MapToFailure INSTANCE = new MapToFailure<>();

    public final Result<T> apply(Throwable it) {
        return Result.factory.failure(it);
    }
}

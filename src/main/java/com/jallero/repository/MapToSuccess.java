/*
 * Maps each item to a new Result.Success holding it as data; one shared raw INSTANCE serves every
 * type.
 */
package com.jallero.repository;

import io.reactivex.functions.Function;

final class MapToSuccess<T, R> implements Function<T, Result<T>> {
    public static final MapToSuccess INSTANCE = new MapToSuccess<>();

    public final Result<T> apply(T it) {
        return Result.factory.success(it);
    }
}

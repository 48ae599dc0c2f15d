package com.jallero.repository;

import do_.do_.int__2;

public final class ResultUtils {
    /**
     * 将数据流包装为 Result：先发出 Loading，数据转为 Success，错误转为 Error
     */
    public static final <T> int__2<Result<T>> boundResource(int__2<T> source) {
        // The raw int__2 here drops the element type, so the returned value relies on an unchecked
        // conversion back to Result<T>.
        int__2 result = source.for__4(MapToSuccess.INSTANCE)
                .int__4(MapToFailure.INSTANCE).int__5(Result.factory.loading());
        return result;
    }
}

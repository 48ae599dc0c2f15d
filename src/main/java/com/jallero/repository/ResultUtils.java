package com.jallero.repository;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public final class ResultUtils {
    /**
     * 将数据流包装为 Result：先发出 Loading，数据转为 Success，错误转为 Error
     */
    public static final <T> Flowable<Result<T>> toLoadingResult(Flowable<T> source) {
        // The raw Flowable here drops the element type, so the returned value relies on an unchecked
        // conversion back to Result<T>.
        Flowable result = source.map(MapToSuccess.INSTANCE)
                .onErrorReturn(MapToFailure.INSTANCE).startWith(Result.factory.loading());
        return result;
    }

    /**
     * The same wrapping for an Observable source.
     */
    public static final <T> Observable<Result<T>> toLoadingResult(Observable<T> source) {
        Observable result = source.map(MapToSuccess.INSTANCE)
                .onErrorReturn(MapToFailure.INSTANCE).startWith(Result.factory.loading());
        return result;
    }
}

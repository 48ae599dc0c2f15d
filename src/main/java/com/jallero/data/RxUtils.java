package com.jallero.data;

import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;

import io.reactivex.Flowable;

public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Same as ResultUtils.toLoadingResult: Loading first, then Success for each value or one Error.
     */
    public static final <T> Flowable<Result<T>> applySchedulers(Flowable<T> source) {
        return ResultUtils.toLoadingResult(source);
    }
}

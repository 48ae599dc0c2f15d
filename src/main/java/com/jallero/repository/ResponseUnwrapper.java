/*
 * Like GenericUnwrapper, but for a BaseResponse without data: failure throws ServiceException with
 * code and message, while success emits the response's error message field as the String result.
 */
package com.jallero.repository;

import com.app.new_.BaseResponse;
import com.app.new_.ServiceException;

import io.reactivex.functions.Function;

public final class ResponseUnwrapper implements Function<BaseResponse, String> {
    public String unwrap(BaseResponse t) throws Exception {
        if (!t.isSuccess()) {
            throw new ServiceException(t.getCode(), t.getErrorMessage());
        } else {
            return t.getErrorMessage();
        }
    }

    @Override
    public String apply(BaseResponse t) throws Exception {
        return unwrap(t);
    }
}

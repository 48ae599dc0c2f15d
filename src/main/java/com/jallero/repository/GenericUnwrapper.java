/*
 * Used as an RxJava map function: a failed Response becomes a ServiceException with its code and
 * message, ending the stream with an error, and a successful one becomes its data.
 */
package com.jallero.repository;

import com.app.new_.Response;
import com.app.new_.ServiceException;

import io.reactivex.functions.Function;

public final class GenericUnwrapper<T> implements Function<Response<? extends T>, T> {
    public T unwrap(Response<? extends T> t) throws Exception {
        if (!t.isSuccess()) {
            throw new ServiceException(t.getCode(), t.getErrorMessage());
        } else {
            return t.getData();
        }
    }

    @Override
    public T apply(Response<? extends T> t) throws Exception {
        return unwrap(t);
    }
}

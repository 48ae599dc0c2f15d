package com.jallero.repository;

import com.app.new_.Response;
import com.app.new_.ServiceException;

import do_.do_.int_.try__2;

public final class GenericUnwrapper<T> implements try__2<Response<? extends T>, T> {
    public T unwrap(Response<? extends T> t) throws Throwable {
        // Failure throws ServiceException with code and message; only a successful response yields
        // getData.
        if (!t.isSuccess()) {
            throw new ServiceException(t.getCode(), t.getErrorMessage());
        } else {
            return t.getData();
        }
    }

    @Override
    public T if__4(Response<? extends T> t) throws Throwable {
        return unwrap(t);
    }
}

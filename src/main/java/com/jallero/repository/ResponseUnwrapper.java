package com.jallero.repository;

import com.app.new_.BaseResponse;
import com.app.new_.ServiceException;

import do_.do_.int_.try__2;

public final class ResponseUnwrapper implements try__2<BaseResponse, String> {
    public String unwrap(BaseResponse t) throws Throwable {
        // A failed response becomes a ServiceException carrying its code and message instead of a
        // returned value.
        if (!t.isSuccess()) {
            throw new ServiceException(t.getCode(), t.getErrorMessage());
        } else {
            // On success the message text itself is what gets returned.
            return t.getErrorMessage();
        }
    }

    @Override
    public String if__4(BaseResponse t) throws Throwable {
        return unwrap(t);
    }
}

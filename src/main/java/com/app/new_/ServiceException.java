/*
 * Checked exception carrying an int code and an error message; the message is held in its own
 * field and read through getErrorMessage, not getMessage.
 */
package com.app.new_;

/** 自定义ServiceException */
public final class ServiceException extends Exception {

    /** code */
    private final int code;

    /** 错误信息 */
    private final String errorMessage;

    public ServiceException(int code, String errorMessage) {
        super();
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}

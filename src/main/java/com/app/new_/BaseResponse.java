/*
 * Base for JSON responses whose integer code and error message are mapped by Gson names; code 0
 * counts as success, and since code defaults to 0 an unset code also reports success.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "errorMessage")
    private final String errorMessage;

    public BaseResponse() {
        errorMessage = "";
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean isSuccess() {
        return this.code == 0;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}

/*
 * Generic wrapper that adds a typed data payload to BaseResponse; equals, hashCode and toString
 * look only at data, so two responses with equal payloads are equal whatever else BaseResponse
 * holds.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Response<T> extends BaseResponse {
    @SerializedName("data")
    private T data;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Response) && Intrinsics.areEqual(this.data, ((Response) obj).data);
        }
        return true;
    }

    @Override
    public int hashCode() {
        T data = this.data;
        return data != null ? data.hashCode() : 0;
    }

    public final T getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "Response(data=" + this.data + ')';
    }
}

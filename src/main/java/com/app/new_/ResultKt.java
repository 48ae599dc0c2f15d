package com.app.new_;

import java.util.Objects;

public final class ResultKt {
    /**
     * Returns the response data, or throws a {@link ServiceException} with the response's code and message
     * when the call failed or carried no data.
     */
    public static <T> T getOrThrow(Response<T> $this$result) throws ServiceException {
        Objects.requireNonNull($this$result, "$this$result cannot be null");
        // A successful response with null data also throws, so this never returns null.
        if ($this$result.isSuccess() && $this$result.getData() != null) {
            return $this$result.getData();
        }
        throw new ServiceException($this$result.getCode(), $this$result.getErrorMessage());
    }
}

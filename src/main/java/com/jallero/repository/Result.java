/*
 * Holds a loaded value's state as one of three cases: Loading, Success with data, or Error with a
 * Throwable. The private constructor limits subclasses to those nested here, so callers can branch
 * on exactly these three. MapToSuccess and MapToFailure create instances through the shared
 * factory.
 */
package com.jallero.repository;

import java.util.Objects;

public abstract class Result<T> {
    public static final ResultFactory factory = new ResultFactory();

    private Result() {
    }

    /**
     * Raw and a singleton: factory.loading returns the same INSTANCE for every T, so Loading can
     * be checked by identity.
     */
    public static final class Loading extends Result {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Success<T> extends Result<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        public final T getData() {
            return data;
        }

        /**
         * Equal to itself or to any Success whose data match by Objects.equals, so two Successes
         * with null data are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Success) {
                    Success other = (Success) o;
                    if (Objects.equals(data, other.data)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T data = this.data;
            // Null data hash to 0, in step with equals.
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ")";
        }
    }

    public static final class Error<T> extends Result<T> {
        private final Throwable error;

        public Error(Throwable error) {
            this.error = error;
        }

        public final Throwable getError() {
            return error;
        }

        /**
         * Throwable does not override equals, so unless a subclass does, two distinct exceptions
         * with the same message are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Error) {
                    Error other = (Error) o;
                    if (Objects.equals(error, other.error)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Throwable error = this.error;
            return error != null ? error.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Error(error=" + error + ")";
        }
    }

    public static final class ResultFactory {
        private ResultFactory() {
        }

        public final <T> Result<T> loading() {
            return Loading.INSTANCE;
        }

        public final <T> Result<T> success(T data) {
            return new Success<>(data);
        }

        public final <T> Result<T> failure(Throwable error) {
            return new Error<>(error);
        }
    }
}

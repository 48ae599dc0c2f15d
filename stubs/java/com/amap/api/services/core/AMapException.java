// Stand-in for the AMap search SDK's AMapException (checked), written from the app's calls: what
// a failed search throws, with a non-zero error code. Not the SDK's code.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The code a successful search reports to its listener. */
    public static final int CODE_OK = 1000;
    /** The server could not be reached or answered with an HTTP error. */
    public static final int CODE_NETWORK = 1802;
    /** The server's answer could not be read. */
    public static final int CODE_BAD_ANSWER = 1803;
    /** The server answered with status other than "1". */
    public static final int CODE_SERVER = 1900;

    private final int errorCode;

    public AMapException(String message) {
        this(message, CODE_SERVER);
    }

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

final class RequestClient {
    static RequestClient getInstance(boolean flag) {
        return new RequestClient();
    }

    byte[] getHttp(BaseRequest request) {
        throw new UnsupportedOperationException("stand-in");
    }

    byte[] postHttp(BaseRequest request) {
        throw new UnsupportedOperationException("stand-in");
    }

    byte[] getHttps(BaseRequest request) {
        throw new UnsupportedOperationException("stand-in");
    }

    byte[] postHttps(BaseRequest request) {
        throw new UnsupportedOperationException("stand-in");
    }
}

package com.jallero;

import stubserver.StubServer;

/**
 * Test support: the stub server on a free port, with the API address and the RSA key the app reads
 * from system properties pointing at it, and both cleared again when it stops.
 */
public final class TestServer {
    private TestServer() {
    }

    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        StubServer server = StubServer.start(port);
        System.setProperty("api.base.url", server.getBaseUrl());
        System.setProperty("rsa.public.key", server.getPublicKeyBase64());
        return server;
    }

    public static void stop(StubServer server) {
        server.stop();
        System.clearProperty("api.base.url");
        System.clearProperty("rsa.public.key");
    }
}

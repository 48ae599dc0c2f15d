/*
 * Runs the real API service against a JDK HttpServer on a loopback port. The server answers every
 * path with the JSON the current test put in answer and records the requested path. Each test
 * feeds one canned envelope through an unwrapper, then checks the value or error that comes out
 * and the path the call hit.
 */
package com.jallero.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.new_.ServiceException;
import com.app.new_.SmsId;
import com.jallero.new_.request.SmsRequest;
import com.jallero.new_.request.UpdatePasswordRequest;
import com.jallero.repository.GenericUnwrapper;
import com.jallero.repository.ResponseUnwrapper;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/** The envelope rule: code 0 yields data (or the message), any other code a ServiceException. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceTest {

    private HttpServer server;
    private String answer;
    private String path;
    private ApiService api;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at the root catches every endpoint. The handler reads answer and writes path
        // on the server's thread, so each test sets answer before it makes the call.
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Port 0 above let the system pick a free port. The property is set before createService,
        // so the service is built against this server.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
        api = ApiService.FACTORY.createService(new OkHttpClient());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("api.base.url");
    }

    @Test
    public void failedResponseBecomesServiceExceptionWithServerMessage() {
        answer = "{\"code\":3,\"errorMessage\":\"验证码错误\"}";
        api.sendSms(new SmsRequest("13800000000", 1, "sig"))
                .map(new GenericUnwrapper<SmsId>())
                .test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(e -> e instanceof ServiceException
                        && "验证码错误".equals(((ServiceException) e).getErrorMessage()));
        // awaitDone has already seen the error arrive, so the handler has run and path is filled
        // in.
        assertEquals("/sendSms", path);
    }

    @Test
    public void successfulResponseYieldsData() {
        // Here data carries the payload. GenericUnwrapper turns the envelope into its SmsId, so
        // smsId 42 comes back as 42L.
        answer = "{\"code\":0,\"errorMessage\":\"\",\"data\":{\"smsId\":42}}";
        SmsId id = api.sendSms(new SmsRequest("13800000000", 1, "sig"))
                .map(new GenericUnwrapper<SmsId>()).blockingFirst();
        assertEquals(42L, id.getSmsId());
    }

    @Test
    public void successfulMessageOnlyResponseYieldsTheMessage() {
        // There is no data field here. With code 0, ResponseUnwrapper returns the errorMessage
        // text itself as the success value.
        answer = "{\"code\":0,\"errorMessage\":\"密码已修改\"}";
        String message = api.updatePassword(new UpdatePasswordRequest("secret", "13800000000", 1, "1234", 42L))
                .map(new ResponseUnwrapper()).blockingFirst();
        assertEquals("密码已修改", message);
        assertEquals("/updatePassword", path);
    }
}

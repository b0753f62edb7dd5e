package com.stripe.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.stripe.android.exception.APIConnectionException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiRequestExecutorTest {

    private final List<String> log = new ArrayList<>();
    private final ApiRequestExecutor executor = new ApiRequestExecutor.Default(new Logger() {
        @Override
        public void info(String message) {
            log.add(message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            log.add(message);
        }
    });
    private final List<String> received = new ArrayList<>();
    private HttpServer server;
    private String baseUrl;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                + exchange.getRequestHeaders().getFirst("Authorization") + " "
                + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                + new String(exchange.getRequestBody().readAllBytes()));
        boolean fail = exchange.getRequestURI().getPath().equals("/fail");
        byte[] body = (fail ? "declined" : "ok").getBytes();
        exchange.sendResponseHeaders(fail ? 402 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getSendsQueryAndPostSendsFormBody() throws Throwable {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("email", "a b@x.com");
        params.put("limit", 3);

        StripeResponse get = executor.execute(new ApiRequest(StripeRequest.Method.GET, baseUrl + "/c", params, "sk_1"));
        StripeResponse post = executor.execute(new ApiRequest(StripeRequest.Method.POST, baseUrl + "/c", params, "sk_1"));

        assertEquals(List.of("GET /c?email=a+b%40x.com&limit=3 Bearer sk_1 null ",
                "POST /c Bearer sk_1 application/x-www-form-urlencoded; charset=UTF-8 email=a+b%40x.com&limit=3"), received);
        assertEquals(200, get.getCode());
        assertEquals("ok", post.getBody());
        assertEquals(List.of("GET " + baseUrl + "/c?email=a+b%40x.com&limit=3", get.toString(),
                "POST " + baseUrl + "/c", post.toString()), log);
    }

    @Test
    public void errorStatusReturnsErrorBody() throws Throwable {
        StripeResponse response = executor.execute(new ApiRequest(StripeRequest.Method.DELETE, baseUrl + "/fail", Map.of(), "sk_1"));

        assertEquals(402, response.getCode());
        assertEquals("declined", response.getBody());
    }

    @Test
    public void noServerThrowsConnectionExceptionNamingBaseUrl() {
        server.stop(0);

        APIConnectionException e = assertThrows(APIConnectionException.class,
                () -> executor.execute(new ApiRequest(StripeRequest.Method.GET, baseUrl, Map.of(), "sk_1")));

        assertTrue(e.getMessage().contains(baseUrl));
        assertTrue(e.getCause() instanceof IOException);
        assertEquals("Exception while making Stripe API request", log.get(1));
    }

    @Test
    public void fileUploadSendsFileAndPurpose() throws Throwable {
        File file = File.createTempFile("passport", ".png");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "PNG-BYTES");

        StripeResponse response = executor.execute(new FileUploadRequest(baseUrl + "/files", file, "identity", "sk_1"));

        String request = received.get(0);
        assertTrue(request.startsWith("POST /files Bearer sk_1 multipart/form-data; boundary="));
        assertTrue(request.contains("name=\"purpose\"\r\n\r\nidentity\r\n"));
        assertTrue(request.contains("filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\nPNG-BYTES\r\n"));
        assertEquals("ok", response.getBody());
    }
}

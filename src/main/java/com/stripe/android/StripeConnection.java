package com.stripe.android;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * One request's connection: sends the request's body and reads the response.
 */
public final class StripeConnection implements Closeable {

    private final HttpURLConnection connection;
    private final StripeRequest request;

    public StripeConnection(HttpURLConnection connection, StripeRequest request) {
        this.connection = connection;
        this.request = request;
    }

    /**
     * Writes the body, if the request has one, then reads the status and the body, from the error
     * stream for codes of 400 and up.
     */
    public final StripeResponse getResponse$stripe_release() throws IOException {
        byte[] body = this.request.getBody();
        if (body != null) {
            this.connection.setDoOutput(true);
            try (OutputStream output = this.connection.getOutputStream()) {
                output.write(body);
            }
        }
        int code = this.connection.getResponseCode();
        InputStream input = code >= 400 ? this.connection.getErrorStream() : this.connection.getInputStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        if (input != null) {
            try (InputStream stream = input) {
                stream.transferTo(text);
            }
        }
        return new StripeResponse(code, text.toString(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        this.connection.disconnect();
    }
}

package com.stripe.android;

import java.io.IOException;

/**
 * A request to the API: a method, a base URL and the API key that is sent as a bearer token.
 */
public abstract class StripeRequest {

    public enum Method {
        GET, POST, DELETE
    }

    private final Method method;
    private final String baseUrl;
    private final String apiKey;

    protected StripeRequest(Method method, String baseUrl, String apiKey) {
        this.method = method;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    public final Method getMethod() {
        return this.method;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    /**
     * The URL that the request is sent to.
     */
    public String getUrl() {
        return this.baseUrl;
    }

    /**
     * The body's content type, or null when the request has no body.
     */
    public abstract String getContentType();

    /**
     * The body to send, or null when the request has none.
     */
    public abstract byte[] getBody() throws IOException;

    @Override
    public String toString() {
        return this.method + " " + this.getUrl();
    }
}

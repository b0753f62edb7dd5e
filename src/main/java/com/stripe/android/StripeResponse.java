package com.stripe.android;

/**
 * An API response: its status code and its body text.
 */
public final class StripeResponse {

    private final int code;
    private final String body;

    public StripeResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getBody() {
        return this.body;
    }

    @Override
    public String toString() {
        return "StripeResponse(code=" + this.code + ", body=" + this.body + ")";
    }
}

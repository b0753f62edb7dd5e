package com.stripe.android.exception;

import java.io.IOException;

/**
 * A request that could not reach the API or read its response.
 */
public final class APIConnectionException extends Exception {

    public static final Companion Companion = new Companion();

    public APIConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class Companion {

        private Companion() {
        }

        public final APIConnectionException create$stripe_release(IOException e, String url) {
            return new APIConnectionException("Could not connect to the API at " + url + ": " + e.getMessage(), e);
        }
    }
}

package com.stripe.android;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens and sets up the connection for a request without sending anything.
 */
public final class ConnectionFactory {

    public final StripeConnection create$stripe_release(StripeRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setRequestMethod(request.getMethod().name());
        connection.setRequestProperty("Authorization", "Bearer " + request.getApiKey());
        if (request.getContentType() != null) {
            connection.setRequestProperty("Content-Type", request.getContentType());
        }
        return new StripeConnection(connection, request);
    }
}

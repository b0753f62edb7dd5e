/*
 * Runs both API and file-upload requests through one shared path. Each public execute checks that
 * its argument is non-null and hands it to executeInternal. That method logs the request, opens a
 * connection from this instance's factory, reads and logs the response, and closes the connection
 * in a finally block. An IOException is logged and rethrown as an APIConnectionException that
 * carries the request's base URL. Any error thrown on the way is also passed to the closer.
 */
package com.stripe.android;

import com.stripe.android.exception.APIConnectionException;

import java.io.IOException;

import unnamed.Checks;
import unnamed.Closer;
import unnamed.Marker;

/**
 * A class that performs the execution of API requests, returning an {@link StripeResponse}.
 */
public interface ApiRequestExecutor {

    StripeResponse execute(ApiRequest request) throws Throwable;

    StripeResponse execute(FileUploadRequest request) throws Throwable;

    final class Default implements ApiRequestExecutor {

        private final Logger logger;
        private final ConnectionFactory connectionFactory;

        public Default() {
            this(null, 1, null);
        }

        /**
         * The logger must be non-null. Each instance creates and owns its own ConnectionFactory.
         */
        public Default(Logger logger) {
            Checks.checkParameter(logger, "logger");
            this.logger = logger;
            connectionFactory = new ConnectionFactory();
        }

        /**
         * Bit 0 of mask selects the default: when set, the logger argument is ignored and a no-op
         * logger is used. The no-arg constructor passes 1, so it never logs.
         */
        public Default(Logger logger, int mask, Marker defaultConstructorMarker) {
            this((mask & 1) != 0 ? Logger.Companion.noop$stripe_release() : logger);
        }

        @Override
        public StripeResponse execute(ApiRequest request) throws Throwable {
            Checks.checkParameter(request, "request");
            return this.executeInternal(request);
        }

        @Override
        public StripeResponse execute(FileUploadRequest request) throws Throwable {
            Checks.checkParameter(request, "request");
            return this.executeInternal(request);
        }

        private final StripeResponse executeInternal(StripeRequest request) throws Throwable {
            this.logger.info(request.toString());

            Throwable exError = null;
            // The connection is created before the try, so if creation itself fails there is
            // nothing for the finally block to close.
            StripeConnection connection = this.connectionFactory.create$stripe_release(request);
            try {

                try {
                    StripeResponse response = connection.getResponse$stripe_release();
                    this.logger.info(response.toString());

                    return response;
                } catch (IOException e) {
                    this.logger.error("Exception while making Stripe API request", e);
                    throw APIConnectionException.Companion.create$stripe_release(e, request.getBaseUrl());
                }

            } catch (Throwable throwable) {
                // On success exError is still null here, so the close in finally receives no
                // failure to attach.
                exError = throwable;
                throw throwable;
            } finally {
                // Close the connection, attaching any failure as the cause
                Closer.closeWith(connection, exError);
            }
        }

    }

}

package com.stripe.android;

/**
 * Receives the executor's log lines.
 */
public interface Logger {

    void info(String message);

    void error(String message, Throwable throwable);

    final class Companion {

        private Companion() {
        }

        /**
         * A logger that drops everything.
         */
        public static Logger noop$stripe_release() {
            return new Logger() {
                @Override
                public void info(String message) {
                }

                @Override
                public void error(String message, Throwable throwable) {
                }
            };
        }
    }
}

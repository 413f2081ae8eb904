/*
 * Subtype of LoggingConfigurationException for a logging configuration that cannot be found, with
 * the same three constructors forwarding to the parent.
 */
package com.pb.spectrum.platform.server.config.api.logging;

public class LoggingConfigurationNotFoundException extends LoggingConfigurationException {

    public LoggingConfigurationNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public LoggingConfigurationNotFoundException(String message) {
        super(message);
    }

    public LoggingConfigurationNotFoundException(Throwable cause) {
        super(cause);
    }
}

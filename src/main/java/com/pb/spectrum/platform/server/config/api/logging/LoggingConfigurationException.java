/*
 * Exception for logging configuration failures, built from a message, a cause, or both, each
 * passed straight to SpectrumException.
 */
package com.pb.spectrum.platform.server.config.api.logging;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

public class LoggingConfigurationException extends SpectrumException {

    public LoggingConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    public LoggingConfigurationException(String message) {
        super(message);
    }

    public LoggingConfigurationException(Throwable cause) {
        super(cause);
    }
}

package com.pb.spectrum.platform.server.config.api.system;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * General-purpose exception for this API module
 */
public class LocalSystemConfigurationException extends SpectrumException {

    /**
     * Creates a new instance
     *
     * @param message explanation of problem
     */
    public LocalSystemConfigurationException(String message) {
        // All three constructors pass straight through to SpectrumException and add no state of
        // their own.
        super(message);
    }

    /**
     * Creates a new instance
     *
     * @param cause reason for exception
     */
    public LocalSystemConfigurationException(Throwable cause) {
        super(cause);
    }

    /**
     * Creates a new instance
     *
     * @param message explanation of problem
     * @param cause reason for exception
     */
    public LocalSystemConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

}

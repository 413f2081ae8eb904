/*
 * Signals a resource connection configuration failure. Because it extends
 * ResourceConnectionException, code that catches that type also catches this one, and each
 * constructor forwards to the matching superclass constructor.
 */
package com.pb.spectrum.platform.server.config.api.connection;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;

/**
 * 
 * Exception used to indicate catastrophic issues with resource connection configuration
 * 
 */
public class ResourceConnectionConfigurationException extends ResourceConnectionException {

    public ResourceConnectionConfigurationException(String message) {
        super(message);
    }

    public ResourceConnectionConfigurationException(Throwable cause) {
        super(cause);
    }

    public ResourceConnectionConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * A checked exception carrying a message, a cause, or both, passed unchanged to Exception.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

public class FlowConfigurationException extends Exception {

    public FlowConfigurationException(String message) {
        super(message);
    }

    public FlowConfigurationException(Throwable cause) {
        super(cause);
    }

    public FlowConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}

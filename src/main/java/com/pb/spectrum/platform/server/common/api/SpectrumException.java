/*
 * Checked exception for server code, built from a message, a cause, or both.
 */
package com.pb.spectrum.platform.server.common.api;

public class SpectrumException extends Exception {

    public SpectrumException(String message) {
        super(message);
    }

    public SpectrumException(Throwable cause) {
        super(cause);
    }

    public SpectrumException(String message, Throwable cause) {
        super(message, cause);
    }
}

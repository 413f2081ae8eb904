/*
 * An unchecked exception that passes a message, a cause, or both straight to RuntimeException and
 * adds no state of its own.
 */
package com.pb.spectrum.platform.server.common.api;

public class SpectrumRuntimeException extends RuntimeException {

    public SpectrumRuntimeException(String message) {
        super(message);
    }

    public SpectrumRuntimeException(Throwable cause) {
        super(cause);
    }

    public SpectrumRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}

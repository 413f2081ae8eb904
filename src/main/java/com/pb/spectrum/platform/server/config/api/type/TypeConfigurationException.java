/*
 * Exception for type configuration failures. Each of the three constructors passes its message,
 * its cause or both straight to the SpectrumException constructor of the same shape.
 */
package com.pb.spectrum.platform.server.config.api.type;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

public class TypeConfigurationException extends SpectrumException {
    public TypeConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    public TypeConfigurationException(String message) {
        super(message);
    }

    public TypeConfigurationException(Throwable cause) {
        super(cause);
    }
}

/*
 * Signals a pool configuration failure as a SpectrumException, passing a message, a cause, or both
 * to the superclass.
 */
package com.pb.spectrum.platform.server.config.api.component;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

public class PoolConfigurationException extends SpectrumException {

    public PoolConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    public PoolConfigurationException(String message) {
        super(message);
    }

    public PoolConfigurationException(Throwable cause) {
        super(cause);
    }

}

/*
 * Signals an account configuration failure as a SpectrumException; each constructor passes a
 * message, a cause, or both to the superclass.
 */
package com.pb.spectrum.platform.server.config.api.account;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * 
 * Exception used to indicate catastrophic issues with account configuration
 * 
 */
public class AccountConfigurationException extends SpectrumException {

    public AccountConfigurationException(String message) {
        super(message);
    }

    public AccountConfigurationException(Throwable cause) {
        super(cause);
    }

    public AccountConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}

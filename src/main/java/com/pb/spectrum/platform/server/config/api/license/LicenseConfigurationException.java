package com.pb.spectrum.platform.server.config.api.license;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * The LicenseConfigurationException class captures exception
 * that occur within the license provider domain.
 */
public class LicenseConfigurationException extends SpectrumException {
    public LicenseConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    public LicenseConfigurationException(String message) {
        super(message);
    }

    public LicenseConfigurationException(Throwable cause) {
        super(cause);
    }
}

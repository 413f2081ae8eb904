package com.pb.spectrum.platform.server.config.api.expiration;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * The ExpirationConfigurationException indicates that an error has occurred upon retrieving or
 * setting a ExpirationConfiguration.
 *
 */
public class ExpirationConfigurationException extends SpectrumException {

	/**
	 * Each constructor passes straight to SpectrumException; use a cause-taking form when wrapping
	 * a lower-level failure.
	 */
	public ExpirationConfigurationException(String message) {
		super(message);
	}

	public ExpirationConfigurationException(Throwable cause) {
		super(cause);
	}

	public ExpirationConfigurationException(String message, Throwable cause) {
		super(message, cause);
    }

}

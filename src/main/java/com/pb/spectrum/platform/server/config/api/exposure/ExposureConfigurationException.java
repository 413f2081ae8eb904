package com.pb.spectrum.platform.server.config.api.exposure;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * Defines an exception where exposure configuration has failed
 * used primarily by ExposureConfigurationProvider
 */
@SuppressWarnings("serial")
public class ExposureConfigurationException extends SpectrumException {

	/**
	 * Each constructor passes straight to SpectrumException; use a cause-taking form when wrapping
	 * a lower-level failure.
	 */
	public ExposureConfigurationException(String message) {
		super(message);
	}

	public ExposureConfigurationException(Throwable cause) {
		super(cause);
	}

	public ExposureConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}

}

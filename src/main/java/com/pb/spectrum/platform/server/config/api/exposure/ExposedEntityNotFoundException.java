package com.pb.spectrum.platform.server.config.api.exposure;

/**
 * Defines an exception when an exposure entity is not found
 * used primarily by ExposureConfigurationProvider
 */
@SuppressWarnings("serial")
public class ExposedEntityNotFoundException extends ExposureConfigurationException {

	/**
	 * Extends ExposureConfigurationException, so handlers for that type also catch this one.
	 */
	public ExposedEntityNotFoundException(String message) {
		super(message);
	}

}

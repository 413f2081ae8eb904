package com.pb.spectrum.platform.server.config.api.fileserver;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * Defines an exception where fileserver configuration has failed
 * used primarily by FileServerConfigurationProvider
 */
public class FileServerConfigurationException extends SpectrumException {

	/**
	 * Each constructor passes straight to SpectrumException; keep the cause when wrapping another
	 * failure.
	 */
	public FileServerConfigurationException(String message) {
		super(message);
	}

	public FileServerConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}

	public FileServerConfigurationException(Throwable cause) {
		super(cause);
	}

}

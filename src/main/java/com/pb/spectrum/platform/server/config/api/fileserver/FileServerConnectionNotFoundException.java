package com.pb.spectrum.platform.server.config.api.fileserver;

/**
 * Defines an exception where a fileserver connection cannot be found
 * used primarily by FileServerConfigurationProvider
 */
@SuppressWarnings("serial")
public class FileServerConnectionNotFoundException extends FileServerConfigurationException {

	/**
	 * Extends FileServerConfigurationException, so handlers for that type also catch a missing
	 * connection.
	 */
	public FileServerConnectionNotFoundException(String message) {
		super(message);
	}

	public FileServerConnectionNotFoundException(Throwable cause) {
		super(cause);
	}

	public FileServerConnectionNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

}

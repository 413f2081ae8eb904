package com.pb.spectrum.platform.server.config.api.folder;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * The FolderConfigurationException indicates that an error has occurred upon retrieving or testing a Folder Configuration.
 */
public class FolderConfigurationException extends SpectrumException {
	
	/**
	 * Each constructor passes straight to SpectrumException; keep the cause when wrapping another
	 * failure.
	 */
	public FolderConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public FolderConfigurationException(String message) {
		super(message);
	}
	
	public FolderConfigurationException(Throwable cause) {
		super(cause);
	}

}

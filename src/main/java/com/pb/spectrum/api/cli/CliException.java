/*
 * Checked exception for the command-line code; each constructor passes its message, cause and the
 * suppression and stack trace flags straight to Exception.
 */
package com.pb.spectrum.api.cli;

public class CliException extends Exception {

	public CliException(String message) {
		super(message);
	}

	public CliException(String message, Throwable cause) {
		super(message, cause);
	}

	public CliException(Throwable cause) {
		super(cause);
	}

	protected CliException(String message, Throwable cause, boolean enableSuppression,
                           boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}

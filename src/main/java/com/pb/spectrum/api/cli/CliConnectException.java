/*
 * Subtype of CliException; each of its constructors passes the message, cause and the suppression
 * and stack-trace flags straight to the parent.
 */
package com.pb.spectrum.api.cli;

public class CliConnectException extends CliException {

	public CliConnectException(String message) {
		super(message);
	}
	
	public CliConnectException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public CliConnectException(Throwable cause) {
		super(cause);
	}

	protected CliConnectException(String message, Throwable cause, boolean enableSuppression,
                                  boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}

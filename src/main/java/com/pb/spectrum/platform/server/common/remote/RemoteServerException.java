package com.pb.spectrum.platform.server.common.remote;

/**
 * Thrown when a remote server cannot be reached or refuses the call.
 */
public class RemoteServerException extends Exception {

	public RemoteServerException(String message) {
		super(message);
	}

	public RemoteServerException(Throwable cause) {
		super(cause);
	}

	public RemoteServerException(String message, Throwable cause) {
		super(message, cause);
	}
}

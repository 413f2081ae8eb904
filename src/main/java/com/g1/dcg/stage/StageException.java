package com.g1.dcg.stage;

/**
 * Thrown when a stage cannot do its work.
 */
public class StageException extends Exception {

	public StageException() {
	}

	public StageException(String message) {
		super(message);
	}

	public StageException(Throwable cause) {
		super(cause);
	}

	public StageException(String message, Throwable cause) {
		super(message, cause);
	}
}

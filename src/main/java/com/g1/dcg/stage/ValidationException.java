package com.g1.dcg.stage;

public class ValidationException extends Exception {

	public ValidationException(String message) {
		super(message);
	}
}

package com.g1.dcg.component.resource;

public class ResourceException extends Exception {

	public ResourceException(String message) {
		super(message);
	}
}

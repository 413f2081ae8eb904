/*
 * CliException carrying the HTTP status of a failed REST call and the message text the server
 * returned.
 */
package com.pb.spectrum.api.cli;

import javax.ws.rs.core.Response;

public class CliRESTException extends CliException {
	
	private Response.Status status;
	private String serverMessage;

	public CliRESTException(String message, Response.Status status, String serverMessage) {
		super(message);
		this.status = status;
		this.serverMessage = serverMessage;
	}
	
	public CliRESTException(String message, Response.Status status) {
		super(message);
		this.status = status;
		// With no server text, getServerMessage returns the exception message instead.
		this.serverMessage = "";
	}
	
	public Response.Status getStatus() {
		return status;
	}
	
	/**
	 * Falls back to getMessage() when the server text is null or only whitespace; for example, "
	 * " gives getMessage().
	 */
	public String getServerMessage() {
		return serverMessage == null || serverMessage.trim().isEmpty() ? getMessage() : serverMessage;
	}

}

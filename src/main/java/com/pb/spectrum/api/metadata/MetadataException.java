/*
 * Checked exception that carries an error code and the text of its cause, both exposed as JSON
 * properties. When it wraps another MetadataException, that exception's non-null error code wins
 * over the one passed in, so the innermost code survives repeated wrapping.
 */
package com.pb.spectrum.api.metadata;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Metadata Exception Base Class
 */
public class MetadataException extends Exception {

	protected String errorCode;
	protected String detailedCause;

	public MetadataException(String errorCode, Throwable cause)
	{
		super(cause);
		// Requires a non-null cause, since toString is called on it.
		this.detailedCause = cause.toString();
		if(cause instanceof MetadataException)
		{
			// Example: a cause with code "E1" passed with "E2" keeps "E1"; if the cause's code is
			// null, "E2" is used.
			this.errorCode = ((MetadataException)cause).getErrorCode() == null? errorCode : ((MetadataException)cause).getErrorCode();
		}
		else
		{
			this.errorCode = errorCode;
		}
	}

	public MetadataException(String errorCode, String message, Throwable cause)
	{
		super(message, cause);
		this.detailedCause = cause.toString();
		if((cause instanceof MetadataException) && (((MetadataException)cause).getErrorCode() != null))
		{
			this.errorCode = ((MetadataException)cause).getErrorCode();
		}
		else
		{
			this.errorCode = errorCode;
		}		
	}

	public MetadataException(String errorCode, String message)
	{
		super(message);
		// There is no cause, so detailedCause stays null.
		this.detailedCause = null;
		this.errorCode = errorCode;
	}
	
	// Accessors used by serializers (such as Jackson) so that the error code and cause
	// are available when the typed exception is not present.

	@JsonProperty("errorCode")
	public String getErrorCode()
	{
		return errorCode;
	}

	@JsonProperty("errorCode")
	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}

	@JsonProperty("detailedCause")
	public String getDetailedCause()
	{
		return detailedCause;
	}

	@JsonProperty("detailedCause")
	public void setDetailedCause(String detailedCause)
	{
		this.detailedCause = detailedCause;
	}
	
	public String getExceptionStringWithErrorCode() {
		// A null errorCode yields text starting "null: ".
		return this.errorCode + ": " + this.getMessage();
	}
}

/*
 * Signals that a requested CLI object could not be found. Each constructor only passes its
 * arguments to the matching CliException constructor.
 */
package com.pb.spectrum.cli;

import com.pb.spectrum.api.cli.CliException;

/**
 * Exception thrown when a CLI object cannot be found
 * 
 */
public class CliNotFoundException extends CliException
{

	public CliNotFoundException(String message)
	{
		super(message);

	}

	public CliNotFoundException(String message, Throwable cause)
	{
		super(message, cause);

	}

	public CliNotFoundException(Throwable cause)
	{
		super(cause);

	}

	/**
	 * Protected, for subclasses that need to control suppression and stack trace capture.
	 */
	protected CliNotFoundException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace)
	{
		super(message, cause, enableSuppression, writableStackTrace);

	}

}

package com.pb.spectrum.platform.server.config.api.task;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * Exception raised for problems with task configuration.
 */
public class TaskConfigurationException extends SpectrumException {

	/**
	 * Creates a new exception with the specified message
	 * 
	 * @param message message to assign to exception
	 */
	public TaskConfigurationException(String message) {
		super(message);
	}
	
	/**
	 * Creates a new exception with the specified message and cause
	 * 
	 * @param message message to assign to exception
	 * @param th cause of exception
	 */
	public TaskConfigurationException(String message, Throwable th) {
		super(message, th);
	}

	/**
	 * Creates a new exception based on the specified cause
	 * 
	 * @param ex cause of exception
	 */
	public TaskConfigurationException(Exception ex) {
		// Accepts Exception, not Throwable, so an Error cannot be wrapped through this
		// constructor.
		super(ex);
	}

}

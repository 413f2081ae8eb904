package com.pb.spectrum.platform.server.common.integration.springintegration.exceptions;

/**
 * Throws the exception held by an ExceptionHolder.
 *
 */
public class ExceptionThrower {
	/**
	 * Never returns normally; the held exception is thrown as it is.
	 */
	public void throwException(ExceptionHolder exceptionHolder) throws Exception {
		throw exceptionHolder.getException();
	}
}

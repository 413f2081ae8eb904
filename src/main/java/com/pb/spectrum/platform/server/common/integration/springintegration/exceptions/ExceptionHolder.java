package com.pb.spectrum.platform.server.common.integration.springintegration.exceptions;

/**
 * Holds an exception for the ExceptionThrower to throw.
 *
 */
public interface ExceptionHolder {
	Exception getException();
}

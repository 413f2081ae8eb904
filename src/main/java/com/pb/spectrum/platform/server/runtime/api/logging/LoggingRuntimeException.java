/*
 * Signals a logging runtime failure; the three constructors pass a message, a cause, or both
 * unchanged to SpectrumException.
 */
package com.pb.spectrum.platform.server.runtime.api.logging;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

public class LoggingRuntimeException extends SpectrumException {
  public LoggingRuntimeException( String message, Throwable cause ) {
    super( message, cause );
  }

  public LoggingRuntimeException( String message ) {
    super( message );
  }

  public LoggingRuntimeException( Throwable cause ) {
    super( cause );
  }
}

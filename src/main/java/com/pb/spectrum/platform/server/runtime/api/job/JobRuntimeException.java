/*
 * Signals a job runtime failure; each constructor passes its message, cause or both unchanged to
 * SpectrumException.
 */
package com.pb.spectrum.platform.server.runtime.api.job;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

public class JobRuntimeException extends SpectrumException {

  public JobRuntimeException( String msg ) {
    super( msg );
  }

  public JobRuntimeException( Throwable t ) {
    super( t );
  }

  public JobRuntimeException( String message, Throwable cause ) {
    super( message, cause );
  }
}

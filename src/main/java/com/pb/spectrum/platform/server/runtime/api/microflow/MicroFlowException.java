/*
 * Signals a MicroFlow failure as a DataflowRuntimeException subtype, so handlers of that type also
 * catch it; constructors forward message and cause unchanged.
 */
package com.pb.spectrum.platform.server.runtime.api.microflow;

import com.pb.spectrum.platform.server.runtime.api.dataflow.DataflowRuntimeException;

public class MicroFlowException extends DataflowRuntimeException {

  public MicroFlowException( String message, Throwable cause ) {
    super( message, cause );
  }

  public MicroFlowException( String message ) {
    super( message );
  }

  public MicroFlowException( Throwable cause ) {
    super( cause );
  }

}

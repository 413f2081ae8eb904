/*
 * Unchecked exception for process flow runtime failures, built from a message, a cause, or both.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;

public class ProcessFlowRuntimeException extends SpectrumRuntimeException {
  
  public ProcessFlowRuntimeException(String message) {
    super(message);
  }
  
  /**
   * Wraps an underlying failure without adding a message.
   */
  public ProcessFlowRuntimeException(Throwable cause) {
    super(cause);
  }

  /** Create with a message and cause exception */
  public ProcessFlowRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }

}

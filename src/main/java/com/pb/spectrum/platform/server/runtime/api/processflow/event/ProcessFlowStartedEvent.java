/*
 * Process flow event marking a start; its state is whatever the caller passes, not fixed to
 * RUNNING.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow.event;

import com.pb.spectrum.platform.server.runtime.api.processflow.ExecutionState;

public class ProcessFlowStartedEvent extends ProcessFlowEvent {

  public ProcessFlowStartedEvent() {
  }

  public ProcessFlowStartedEvent(String processId, String processFlowId, ExecutionState state, String user) {
    super(processId, processFlowId, state, user);
  }

}

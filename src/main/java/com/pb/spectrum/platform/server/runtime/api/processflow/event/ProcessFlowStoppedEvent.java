/*
 * Completed event that adds a message; unlike its parent, it has no no-argument constructor.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow.event;

import com.pb.spectrum.platform.server.runtime.api.processflow.ExecutionState;

public class ProcessFlowStoppedEvent extends ProcessFlowCompletedEvent {

  private String msg;

  public ProcessFlowStoppedEvent(String processId, String processFlowId, ExecutionState state, String msg, String user) {
    super(processId, processFlowId, state, user);
    this.msg = msg;
  }

  public String getMessage() {
    return msg;
  }

}

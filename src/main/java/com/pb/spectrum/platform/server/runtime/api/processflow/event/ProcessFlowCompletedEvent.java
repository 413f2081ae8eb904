/*
 * Process flow event that also records a finish time, taken when the event is built.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow.event;

import com.pb.spectrum.platform.server.runtime.api.processflow.ExecutionState;

import java.util.Date;

public class ProcessFlowCompletedEvent extends ProcessFlowEvent {

  private Date finished;
  
  public ProcessFlowCompletedEvent() {
    finished = new Date();
  }

  public ProcessFlowCompletedEvent(String processId, String processFlowId, ExecutionState state, String user) {
    super(processId, processFlowId, state, user);
    // Separate from BaseEvent's timestamp; both use new Date, so the two can differ slightly.
    finished = new Date();
  }
  
  public Date getFinished() {
    return finished;
  }

}

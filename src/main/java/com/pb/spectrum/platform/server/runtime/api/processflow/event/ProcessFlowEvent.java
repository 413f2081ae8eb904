/*
 * Base for process flow events, carrying the flow id, the state supplied by the caller and the
 * user. Unlike ActivityStartedEvent, its state is not fixed by a subclass.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow.event;

import com.pb.spectrum.platform.server.runtime.api.processflow.ExecutionState;

/**
 * Base class for events related to the run states of a process flow.
 *
 */
public abstract class ProcessFlowEvent extends BaseEvent {

  private ExecutionState state;
  private String processFlowId;
  private String user;

  /**
   * Leaves state, flow id and user null.
   */
  protected ProcessFlowEvent() {
  }

  protected ProcessFlowEvent(String processId, String processFlowId, ExecutionState state, String user) {
    super(processId);
    this.processFlowId = processFlowId;
    this.state = state;
    this.user = user;
  }

  public String getProcessFlowId() {
    return processFlowId;
  }

  public ExecutionState getState() {
    return state;
  }
  
  public String getUser() {
    return user;
  }

}

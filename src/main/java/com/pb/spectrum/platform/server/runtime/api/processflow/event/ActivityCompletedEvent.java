/*
 * Activity event recording how an activity ended: its ExecutionState, a message and a return code.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow.event;

import com.pb.spectrum.platform.server.runtime.api.processflow.ActivityInfo;
import com.pb.spectrum.platform.server.runtime.api.processflow.ExecutionState;

public class ActivityCompletedEvent extends ActivityEvent {

  private ExecutionState state;
  private String msg;
  private Long returnCode;

  /**
   * The no-argument form leaves every field null except the timestamp that BaseEvent sets.
   */
  public ActivityCompletedEvent() {
  }

  public ActivityCompletedEvent(String processId, String activityId, ActivityInfo activityInfo, ExecutionState state, String msg, Long returnCode) {
    super(processId, activityId, activityInfo);
    this.state = state;
    this.msg = msg;
    this.returnCode = returnCode;
  }
  
  /**
   * Boxed Long, so it can be null when no code was given.
   */
  public Long getReturnCode() {
    return returnCode;
  }

  public ExecutionState getState() {
    return state;
  }

  public String getMessage() {
    return msg;
  }

}

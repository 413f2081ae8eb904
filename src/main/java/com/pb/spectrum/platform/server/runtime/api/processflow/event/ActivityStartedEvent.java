/*
 * Activity event for a started activity, carrying a label in addition to the ids from
 * ActivityEvent.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow.event;

import com.pb.spectrum.platform.server.runtime.api.processflow.ActivityInfo;
import com.pb.spectrum.platform.server.runtime.api.processflow.ExecutionState;

public class ActivityStartedEvent extends ActivityEvent {

  private String label;

  public ActivityStartedEvent() {
  }

  public ActivityStartedEvent(String processId, String activityId, ActivityInfo activityInfo, String label) {
    super(processId, activityId, activityInfo);
    this.label = label;
  }

  /**
   * The state is not stored; every started event reports RUNNING.
   */
  public ExecutionState getState() {
    return ExecutionState.RUNNING;
  }

  public String getLabel() {
    return label;
  }
}

package com.pb.spectrum.platform.server.runtime.api.processflow.event;

import com.pb.spectrum.platform.server.runtime.api.processflow.ActivityInfo;

/**
 * Base class for events related to the run states of an individual activity of a process flow.
 *
 */
public abstract class ActivityEvent extends BaseEvent {

  private String activityId;
  private ActivityInfo activityInfo;

  /**
   * Leaves activityId and activityInfo null until their setters run. processId stays null because
   * BaseEvent has no setter for it.
   */
  protected ActivityEvent() {
  }

  protected ActivityEvent(String processId, String activityId, ActivityInfo activityInfo) {
    super(processId);
    this.activityId = activityId;
    this.activityInfo = activityInfo;
  }

  public String getActivityId() {
    return activityId;
  }

  public void setActivityId(String activityId) {
    this.activityId = activityId;
  }

  public void setActivityInfo(ActivityInfo activityInfo) {
    this.activityInfo = activityInfo;
  }

  public ActivityInfo getActivityInfo() {
    return activityInfo;
  }

}

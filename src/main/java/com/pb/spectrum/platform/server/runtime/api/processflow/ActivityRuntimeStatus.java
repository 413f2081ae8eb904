package com.pb.spectrum.platform.server.runtime.api.processflow;

import java.io.Serializable;

/**
 * The runtime status of one activity of a running process flow.
 */
public class ActivityRuntimeStatus implements Serializable {

  private String activityId;

  public String getActivityId() {
    return activityId;
  }
}

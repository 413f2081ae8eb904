/*
 * Serializable descriptor that holds an activity's name and type, its ActivityInterface and a job
 * version ID; every field is a plain mutable reference with no validation.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import java.io.Serializable;

/**
 * Metadata descriptor for a generic activity.
 */
public class ActivityMetadata implements Serializable {
  private String name;
  private String type;
  private String jobVersionId;
  private ActivityInterface activityInterface;

  /**
   * Leaves every field null until the setters run.
   */
  public ActivityMetadata() {
  }

  /**
   * Does not set jobVersionId, so it stays null unless setJobVersionId is called.
   */
  public ActivityMetadata(String name, String type, ActivityInterface activityInterface) {
    this.name = name;
    this.type = type;
    this.activityInterface = activityInterface;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ActivityInterface getActivityInterface() {
    return activityInterface;
  }

  public void setActivityInterface(ActivityInterface activityInterface) {
    this.activityInterface = activityInterface;
  }

  public String getJobVersionId() {
    return jobVersionId;
  }

  public void setJobVersionId(String jobVersionId) {
    this.jobVersionId = jobVersionId;
  }
}

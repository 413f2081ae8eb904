/*
 * Holds, as a serializable value, what is needed to start a flow for one stage of a job: IDs,
 * stage name and label, settings, options, instance count, user and server. Every field is set
 * once in the constructor and only read afterwards, since there are no setters.
 */
package com.pb.spectrum.platform.server.runtime.api.microflow;

import java.io.Serializable;
import java.util.Map;

public class MicroFlowStartRequest implements Serializable {
  
  private String jobId;
  private String jobNum;
  private String stageName;
  private String stageLabel;
  private int numInstances;
  private String settings;
  /**
   * Held by reference, so changes to the caller's map after construction show through getOptions.
   */
  private Map< String, String > options;
  private String username;
  private String serverId;

  /**
   * The argument order differs from the field order: settings and options come before
   * numInstances.
   */
  public MicroFlowStartRequest( String jobId, String jobNum, String stageName, String stageLabel, String settings, Map< String, String > options, int numInstances, String username, String serverId ) {
    this.jobId = jobId;
    this.jobNum = jobNum;
    this.stageName = stageName;
    this.stageLabel = stageLabel;
    this.settings = settings;
    this.options = options;
    this.numInstances = numInstances;
    this.username = username;
    this.serverId = serverId;
  }

  public String getJobId() {
    return jobId;
  }

  public String getJobNum() {
    return jobNum;
  }

  public String getStageName() {
    return stageName;
  }

  public String getStageLabel() {
    return stageLabel;
  }

  public String getSettings() {
    return settings;
  }

  public Map< String, String > getOptions() {
    return options;
  }

  public int getNumInstances() {
    return numInstances;
  }

  public String getUsername() {
    return username;
  }

  public String getServerId() {
    return serverId;
  }

  /**
   * jobNum is left out of this text.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append( "MicroFlowStartRequest [jobId=" ).append( jobId ).append( ", stageName=" ).append( stageName )
        .append( ", stageLabel=" ).append( stageLabel ).append( ", numInstances=" ).append( numInstances )
        .append( ", settings=" ).append( settings ).append( ", options=" ).append( options ).append( ", username=" )
        .append( username ).append( ", serverId=" ).append( serverId ).append( "]" );
    return builder.toString();
  }
}

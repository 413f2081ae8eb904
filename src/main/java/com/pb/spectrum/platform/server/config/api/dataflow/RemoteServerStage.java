/*
 * Value pair of a stage name and label. The fields are set only by the two-argument constructor,
 * and equals and hashCode compare both, so instances can serve as set elements or map keys.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import java.util.Objects;

public class RemoteServerStage {

  private String stageName;
  private String stageLabel;

  /**
   * Leaves both fields null; two instances built this way are equal.
   */
  public RemoteServerStage() {
  }

  public RemoteServerStage(String stageName, String stageLabel) {
    this.stageName = stageName;
    this.stageLabel = stageLabel;
  }

  public String getStageName() {
    return stageName;
  }

  public String getStageLabel() {
    return stageLabel;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    RemoteServerStage that = (RemoteServerStage) o;
    return Objects.equals(stageName, that.stageName) &&
        Objects.equals(stageLabel, that.stageLabel);
  }

  @Override
  public int hashCode() {
    return Objects.hash(stageName, stageLabel);
  }
}

/*
 * A branch definition that adds a split type, which starts as the inherited DEFAULT_BRANCH_TYPE.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The split definition: how an activity's outcome branches to the following activities.
 */
@XmlRootElement
@XmlType(name = "SplitDefinition")
public class SplitDefinition extends AbstractBranch {
  private String splitType = DEFAULT_BRANCH_TYPE;

  public String getSplitType() {
    return splitType;
  }

  public void setSplitType(String splitType) {
    this.splitType = splitType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SplitDefinition that = (SplitDefinition) o;
    // Compares only the split type. No state inherited from AbstractBranch takes part, so two
    // splits with the same type are equal whatever else they hold.
    return Objects.equals(splitType, that.splitType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(splitType);
  }
}

/*
 * Jackson mix-in: a report input's stage definition is written in full once, and later only by a
 * generated UUID in "@ref".
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

public abstract class ReportInputDefinitionMixin {

  @JsonIdentityInfo(generator = ObjectIdGenerators.UUIDGenerator.class, property = "@ref")
  public abstract DataflowStageDefinition getStageDefinition();
}

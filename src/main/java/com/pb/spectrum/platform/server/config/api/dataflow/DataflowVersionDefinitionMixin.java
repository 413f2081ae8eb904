/*
 * Jackson mix-in: when applied to a class with these getters, its name, entity id and entity type
 * are left out of JSON.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName
public abstract class DataflowVersionDefinitionMixin {
  @JsonIgnore
  public abstract String getName();

  @JsonIgnore
  public abstract String getEntityId();

  @JsonIgnore
  public abstract String getEntityType();
}

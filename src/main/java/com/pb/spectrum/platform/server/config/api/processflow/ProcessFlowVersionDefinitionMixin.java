/*
 * Jackson mixin that keeps the name, entity id and entity type accessors out of the JSON form of a
 * process flow version.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName()
public abstract class ProcessFlowVersionDefinitionMixin {

    @JsonIgnore
    public abstract String getName();

    @JsonIgnore
    public abstract String getEntityId();

    @JsonIgnore
    public abstract String getEntityType();

}

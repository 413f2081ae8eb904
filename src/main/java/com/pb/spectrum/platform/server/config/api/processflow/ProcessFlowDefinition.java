/*
 * Persisted, uniquely indexed by name, flow definition whose named constructors fix the entity
 * type to ProcessFlow in the FlowDefinition superclass, so callers supply only a name and
 * optionally an id.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.Indexes;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.flow.FlowDefinition;

@NodeEntity(name = "ProcessFlow")
@Indexes(@Index(fields = { "name" }, unique = true))
@JsonTypeName()
public class ProcessFlowDefinition extends FlowDefinition {


    // Sets no fields here and leaves every field to the superclass defaults, unlike the other two
    // constructors, which pass EntityType.ProcessFlow.
    public ProcessFlowDefinition() {

    }

    public ProcessFlowDefinition(String name) {
        super(name, EntityType.ProcessFlow);
    }

    public ProcessFlowDefinition(String id, String name) {
        super(id, name, EntityType.ProcessFlow);
    }

}

/*
 * A flow definition stored as a "Dataflow" node whose name is uniquely indexed. The constructors
 * that take arguments fix the entity type to EntityType.Dataflow, while the no-argument one leaves
 * it to the superclass.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.Indexes;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.flow.FlowDefinition;

@NodeEntity(name = "Dataflow")
@Indexes({@Index(fields = "name", unique = true)})
@JsonTypeName
public class DataflowDefinition extends FlowDefinition
{
    public DataflowDefinition()
    {
    }

    public DataflowDefinition(String name)
    {
        super(name, EntityType.Dataflow);
    }

    public DataflowDefinition(String id, String name)
    {
        super(id, name, EntityType.Dataflow);
    }
}

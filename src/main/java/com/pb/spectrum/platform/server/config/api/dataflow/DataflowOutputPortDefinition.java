package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Relationship;

import java.io.Serializable;

/**
 * An output port of a dataflow stage and the channel connected to it.
 */
@NodeEntity(name = "DataflowOutputPort")
public class DataflowOutputPortDefinition implements Serializable
{
    @Relationship(type = "channel", lifecycle = Relationship.Lifecycle.REFERENCED)
    private DataflowChannelDefinition channel;

    public DataflowChannelDefinition getChannel()
    {
        return channel;
    }
}

/*
 * Holds a dataflow template specification together with the agent runtime identifier it belongs
 * to, as a serializable pair. Values can only be supplied through the two-argument constructor,
 * because there are no setters.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.platform.server.common.cluster.AgentRuntimeIdentifier;

import java.io.Serializable;

public class DataflowTemplateConfiguration implements Serializable {

    private DataflowTemplateSpecification dataflowTemplateSpecification;
    private AgentRuntimeIdentifier agentRuntimeIdentifier;
        
    /**
     * Leaves both fields null. Nothing in this class assigns them afterwards, so the getters
     * return null.
     */
    public DataflowTemplateConfiguration() {
    }
    
    public DataflowTemplateConfiguration(DataflowTemplateSpecification dataflowTemplateSpecification,
            AgentRuntimeIdentifier agentRuntimeIdentifier) {
        this.dataflowTemplateSpecification = dataflowTemplateSpecification;
        this.agentRuntimeIdentifier = agentRuntimeIdentifier;
    }

    public DataflowTemplateSpecification getDataflowTemplateSpecification() {
        return dataflowTemplateSpecification;
    }

    public AgentRuntimeIdentifier getAgentRuntimeIdentifier() {
        return agentRuntimeIdentifier;
    }

}

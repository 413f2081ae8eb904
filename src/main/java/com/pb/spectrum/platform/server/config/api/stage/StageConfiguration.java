/*
 * Holds a stage descriptor, its server defaults and an agent runtime identifier, set only through
 * the three-argument constructor and read through getters.
 */
package com.pb.spectrum.platform.server.config.api.stage;

import com.pb.spectrum.platform.server.common.cluster.AgentRuntimeIdentifier;

import java.io.Serializable;

public class StageConfiguration implements Serializable {

	private StageDescriptor stageDescriptor;
	private ServerStageDefaults serverStageDefaults;
    private AgentRuntimeIdentifier agentRuntimeIdentifier;
	
	/**
	 * Leaves all three fields null, so each getter then returns null.
	 */
	public StageConfiguration() {
		
	}
	
	public StageConfiguration(StageDescriptor stageDescriptor, ServerStageDefaults serverStageDefaults, AgentRuntimeIdentifier agentRuntimeIdentifier) {
		// Stores the references as given, without copying or null checks.
		this.stageDescriptor = stageDescriptor;
		this.serverStageDefaults = serverStageDefaults;
        this.agentRuntimeIdentifier = agentRuntimeIdentifier;
	}

	public StageDescriptor getStageDescriptor() {
		return stageDescriptor;
	}

	public ServerStageDefaults getServerStageDefaults() {
		return serverStageDefaults;
	}

    public AgentRuntimeIdentifier getAgentRuntimeIdentifier() {
        return agentRuntimeIdentifier;
    }
	
}

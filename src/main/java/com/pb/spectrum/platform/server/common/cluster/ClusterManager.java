/*
 * Contract for registering cluster membership listeners and reading the local node's runtime
 * identifier.
 */
package com.pb.spectrum.platform.server.common.cluster;

public interface ClusterManager {

	public void register(ClusterMembershipListener clusterMembershipListener);
	
	public void unregister(ClusterMembershipListener clusterMembershipListener);

	public AgentRuntimeIdentifier getNodeIdentifier();

}

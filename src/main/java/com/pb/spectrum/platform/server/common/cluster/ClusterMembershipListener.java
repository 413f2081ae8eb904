/*
 * Callbacks for a cluster member joining, leaving, or having an attribute set or removed, reported
 * as removed = true.
 */
package com.pb.spectrum.platform.server.common.cluster;

public interface ClusterMembershipListener {

	public void memberAdded(ClusterMember clusterMember);

	public void memberRemoved(ClusterMember clusterMember);

	public void memberAttributeChanged(ClusterMember clusterMember, String attributeName, Object attributeValue, boolean removed);
	
}

/*
 * Connects a Hazelcast cluster to the platform's ClusterManager contract and logs membership
 * activity. After the setters are called, start() attaches the HazelcastMembershipListener to the
 * Hazelcast cluster and builds the local identifier. It then subscribes this object to that
 * listener, so its own callbacks log joins, leaves and status changes, and subscribes to server
 * status changes. Each status change is written as a string attribute on the local Hazelcast
 * member, which nodes then receive as attribute-change events. Other listeners reach Hazelcast
 * events through register(), which delegates to the same membership listener.
 */
package com.pb.spectrum.platform.server.common.cluster.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.Member;
import com.pb.spectrum.platform.server.common.cluster.AgentRuntimeIdentifier;
import com.pb.spectrum.platform.server.common.cluster.ClusterManager;
import com.pb.spectrum.platform.server.common.cluster.ClusterMember;
import com.pb.spectrum.platform.server.common.cluster.ClusterMembershipListener;
import com.pb.spectrum.platform.server.common.status.ServerRuntimeStatus;
import com.pb.spectrum.platform.server.common.status.ServerRuntimeStatusListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HazelcastClusterManager implements ClusterManager, ClusterMembershipListener, ServerRuntimeStatusListener {

	private final static Logger logger = LoggerFactory.getLogger(HazelcastClusterManager.class);
	private HazelcastMembershipListener membershipListener;
	private HazelcastInstance hazelcastInstance;
	private AgentRuntimeIdentifier agentIdentifier;
	private int httpPort;
	private ServerRuntimeStatus serverStatus;

	public void setMembershipListener(HazelcastMembershipListener membershipListener) {
		this.membershipListener = membershipListener;
	}

	public void setHazelcastInstance(HazelcastInstance hazelcastInstance) {
		this.hazelcastInstance = hazelcastInstance;
	}

	public void setHttpPort(int port) {
		this.httpPort = port;
	}

	public void setServerStatus(ServerRuntimeStatus serverStatus) {
		this.serverStatus = serverStatus;
	}

	/**
	 * Needs every setter called first; only a missing membership listener gets its own message,
	 * the other fields fail with a NullPointerException. getNodeIdentifier returns null until this
	 * method runs.
	 */
	public void start() {
		if (membershipListener == null) {
			throw new IllegalStateException("membershipListener cannot be null");
		}
		hazelcastInstance.getCluster().addMembershipListener(membershipListener);
		agentIdentifier = createIdentifier();
		membershipListener.register(this);
		this.serverStatus.registerListener(this);
	}

	@Override
	public void register(ClusterMembershipListener clusterMembershipListener) {
		logger.info("Cluster membership listener registered: {}", clusterMembershipListener);
		membershipListener.register(clusterMembershipListener);
	}

	@Override
	public void unregister(ClusterMembershipListener clusterMembershipListener) {
		membershipListener.unregister(clusterMembershipListener);
		logger.info("Cluster membership listener unregistered: {}", clusterMembershipListener);
	}

	@Override
	public AgentRuntimeIdentifier getNodeIdentifier() {
		return agentIdentifier;
	}

	/**
	 * Combines the local member's socket host string, the configured HTTP port and the
	 * g1.server.version system property, which becomes "Unknown" when unset.
	 */
	private AgentRuntimeIdentifier createIdentifier() {
		Member localMember = hazelcastInstance.getCluster().getLocalMember();
		return new AgentRuntimeIdentifier(localMember.getSocketAddress().getHostString(), this.httpPort, System.getProperty("g1.server.version", "Unknown"));
	}

	/**
	 * Stores the status enum's name under STATUS_ATTRIBUTE, which memberAttributeChanged then logs
	 * on receiving nodes.
	 */
	@Override
	public void notify(ServerRuntimeStatus.STATUS status) {
		hazelcastInstance.getCluster().getLocalMember().setStringAttribute(HazelcastClusterUtil.STATUS_ATTRIBUTE, status.name());
	}

	@Override
	public void memberAdded(ClusterMember clusterMember) {
		logger.info(getClusterMemberDisplay(clusterMember) + " added");
		logMembers();
	}

	@Override
	public void memberRemoved(ClusterMember clusterMember) {
		logger.info(getClusterMemberDisplay(clusterMember) + " removed");
		logMembers();
	}

	/**
	 * Only the status attribute is logged; other attributes and the removed flag are ignored.
	 */
	@Override
	public void memberAttributeChanged(ClusterMember clusterMember, String attributeName, Object attributeValue, boolean removed) {
		if (HazelcastClusterUtil.STATUS_ATTRIBUTE.equals(attributeName)) {
			logger.info(getClusterMemberDisplay(clusterMember) + " status: " + attributeValue);
		}
	}

	private String getClusterMemberDisplay(ClusterMember member) {
		return "Member [" + member.getHostname() + "]:" + member.getPort();
	}

	/**
	 * Logged at debug level with the Hazelcast group name, listing the whole live member set
	 * rather than just the member in the event.
	 */
	private void logMembers() {
		logger.debug("Current Members (" + hazelcastInstance.getConfig().getGroupConfig().getName() + ") :");
		for (Member member : hazelcastInstance.getCluster().getMembers()) {
			logger.debug("  " + member);
		}
	}
}

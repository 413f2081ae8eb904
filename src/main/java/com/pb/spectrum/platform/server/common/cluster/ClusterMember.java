package com.pb.spectrum.platform.server.common.cluster;

/**
 * A server of the cluster as a membership event shows it: its host, its http port and its version.
 */
public class ClusterMember extends AgentRuntimeIdentifier {

	public ClusterMember(String hostname, int port, String version) {
		super(hostname, port, version);
	}

	public String getHostname() {
		return getHost();
	}
}

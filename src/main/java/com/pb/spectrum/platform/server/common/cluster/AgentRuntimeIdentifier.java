package com.pb.spectrum.platform.server.common.cluster;

import java.io.Serializable;

/**
 * Identifies one server of the cluster: its host, its http port and its version.
 */
public class AgentRuntimeIdentifier implements Serializable {

	private String host;
	private int port;
	private String version;

	public AgentRuntimeIdentifier(String host, int port, String version) {
		this.host = host;
		this.port = port;
		this.version = version;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getVersion() {
		return version;
	}
}

package com.pb.spectrum.platform.server.common.cluster;

import java.io.Serializable;
import java.util.Objects;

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

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AgentRuntimeIdentifier other = (AgentRuntimeIdentifier) o;
		return port == other.port && Objects.equals(host, other.host) && Objects.equals(version, other.version);
	}

	@Override
	public int hashCode() {
		return Objects.hash(host, port, version);
	}

	@Override
	public String toString() {
		return host + ":" + port + " (" + version + ")";
	}
}

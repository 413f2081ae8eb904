/*
 * Holds the member attribute keys shared by cluster code and converts a Hazelcast member into a
 * ClusterMember from its socket host, port attribute and version attribute.
 */
package com.pb.spectrum.platform.server.common.cluster.hazelcast;

import com.hazelcast.core.Member;
import com.pb.spectrum.platform.server.common.cluster.ClusterMember;

public class HazelcastClusterUtil {

	public static final String PORT_ATTRIBUTE = "spectrum.member.port";
	public static final String VERSION_ATTRIBUTE = "spectrum.member.version";
	public static final String STATUS_ATTRIBUTE = "spectrum.member.status";

	static ClusterMember createClusterMember(Member member) {
		// The hostname comes from the socket address, not from an attribute.
		String hostname = member.getSocketAddress().getHostString();
		int port = member.getIntAttribute(HazelcastClusterUtil.PORT_ATTRIBUTE);
		String version = member.getStringAttribute(HazelcastClusterUtil.VERSION_ATTRIBUTE);
		return new ClusterMember(hostname, port, version);
	}
}

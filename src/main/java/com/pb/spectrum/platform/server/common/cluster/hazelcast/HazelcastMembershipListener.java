/*
 * Adapts Hazelcast membership callbacks into the platform's ClusterMembershipListener calls. Each
 * Hazelcast event is converted once into a ClusterMember, and that one object is passed, in
 * registration order, to every listener registered when the loop starts.
 */
package com.pb.spectrum.platform.server.common.cluster.hazelcast;

import com.hazelcast.cluster.MemberAttributeOperationType;
import com.hazelcast.core.MemberAttributeEvent;
import com.hazelcast.core.MembershipEvent;
import com.hazelcast.core.MembershipListener;
import com.pb.spectrum.platform.server.common.cluster.ClusterMember;
import com.pb.spectrum.platform.server.common.cluster.ClusterMembershipListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HazelcastMembershipListener implements MembershipListener {

	private final static Logger logger = LoggerFactory.getLogger(HazelcastMembershipListener.class);
	/**
	 * Copy-on-write, so each dispatch loop iterates a snapshot and listeners may register or
	 * unregister during a dispatch without a ConcurrentModificationException; a listener added
	 * twice is called twice.
	 */
	private List<ClusterMembershipListener> listeners = new CopyOnWriteArrayList<ClusterMembershipListener>();

	public void register(ClusterMembershipListener listener) {
		listeners.add(listener);
	}

	public void unregister(ClusterMembershipListener listener) {
		// Removes only the first matching entry.
		listeners.remove(listener);
	}

	@Override
	public void memberAdded(MembershipEvent membershipEvent) {
		logger.debug(membershipEvent.toString());
		ClusterMember clusterMember = HazelcastClusterUtil.createClusterMember(membershipEvent.getMember());
		// An exception from one listener stops delivery to the listeners after it.
		for (ClusterMembershipListener listener : listeners) {
			listener.memberAdded(clusterMember);
		}
	}

	@Override
	public void memberRemoved(MembershipEvent membershipEvent) {
		logger.debug(membershipEvent.toString());
		ClusterMember clusterMember = HazelcastClusterUtil.createClusterMember(membershipEvent.getMember());
		for (ClusterMembershipListener listener : listeners) {
			listener.memberRemoved(clusterMember);
		}
	}

	@Override
	public void memberAttributeChanged(MemberAttributeEvent memberAttributeEvent) {
		logger.debug(memberAttributeEvent.toString());
		ClusterMember clusterMember = HazelcastClusterUtil.createClusterMember(memberAttributeEvent.getMember());
		// Any operation other than REMOVE is passed on as removed = false, together with the
		// event's key and value.
		boolean attributeRemoved = memberAttributeEvent.getOperationType().equals(MemberAttributeOperationType.REMOVE);
		for (ClusterMembershipListener listener : listeners) {
			listener.memberAttributeChanged(clusterMember, memberAttributeEvent.getKey(), memberAttributeEvent.getValue(), attributeRemoved);
		}
	}
}

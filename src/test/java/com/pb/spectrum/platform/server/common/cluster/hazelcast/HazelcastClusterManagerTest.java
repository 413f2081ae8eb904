/*
 * Starts Hazelcast members in one JVM, each wrapped in a HazelcastClusterManager. A Recorder then
 * checks what member A's manager reports as member B joins, changes its status attribute and shuts
 * down. Each member carries its HTTP port and version as member attributes, and describe renders
 * them as host:port version. The instances list keeps the newest member first, so the test can
 * shut B down on its own and the @After step shuts down whatever is left.
 */
package com.pb.spectrum.platform.server.common.cluster.hazelcast;

import static org.junit.Assert.assertEquals;

import com.hazelcast.config.Config;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.pb.spectrum.common.springintegration.hazelcast.LocalHazelcast;
import com.pb.spectrum.platform.server.common.cluster.AgentRuntimeIdentifier;
import com.pb.spectrum.platform.server.common.cluster.ClusterMember;
import com.pb.spectrum.platform.server.common.cluster.ClusterMembershipListener;
import com.pb.spectrum.platform.server.common.status.ServerRuntimeStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** Two members in one JVM: A's cluster manager sees B join, change its status and leave, with B's port and version. */
public class HazelcastClusterManagerTest {

    private final List<HazelcastInstance> instances = new ArrayList<HazelcastInstance>();

    static class Recorder implements ClusterMembershipListener {
        /**
         * Events are kept as strings, so each can be compared whole.
         */
        final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

        public void memberAdded(ClusterMember member) {
            events.add("added " + describe(member));
        }

        public void memberRemoved(ClusterMember member) {
            events.add("removed " + describe(member));
        }

        public void memberAttributeChanged(ClusterMember member, String name, Object value, boolean removed) {
            events.add("changed " + describe(member) + " " + name + "=" + value);
        }

        String next() throws InterruptedException {
            // Waits up to 20 seconds and returns null on timeout, which then fails the
            // assertEquals.
            return events.poll(20, TimeUnit.SECONDS);
        }
    }

    private static String describe(AgentRuntimeIdentifier member) {
        return member.getHost() + ":" + member.getPort() + " " + member.getVersion();
    }

    /** Starts a member the way the host does: its config carries the port and version, then its manager starts. */
    private HazelcastClusterManager start(int httpPort, String version) {
        Config config = LocalHazelcast.config();
        config.getMemberAttributeConfig().setIntAttribute(HazelcastClusterUtil.PORT_ATTRIBUTE, httpPort);
        config.getMemberAttributeConfig().setStringAttribute(HazelcastClusterUtil.VERSION_ATTRIBUTE, version);
        HazelcastInstance instance = Hazelcast.newHazelcastInstance(config);
        // Inserting at the front makes index 0 the member started last.
        instances.add(0, instance);
        HazelcastClusterManager manager = new HazelcastClusterManager();
        manager.setHazelcastInstance(instance);
        manager.setHttpPort(httpPort);
        manager.setMembershipListener(new HazelcastMembershipListener());
        // The status source does nothing with the listener it is given.
        manager.setServerStatus(listener -> { });
        // The version is also set as the g1.server.version system property while start runs, and
        // the finally clears it so the next member started does not inherit it.
        System.setProperty("g1.server.version", version);
        try {
            manager.start();
        } finally {
            System.clearProperty("g1.server.version");
        }
        return manager;
    }

    @After
    public void shutDown() {
        for (HazelcastInstance instance : instances) {
            instance.shutdown();
        }
    }

    @Test
    public void managerSeesOtherMemberJoinChangeStatusAndLeave() throws Exception {
        HazelcastClusterManager managerA = start(8080, "10.0-A");
        Recorder recorder = new Recorder();
        // The recorder is registered before B starts, so B's join is among its events.
        managerA.register(recorder);
        assertEquals("127.0.0.1:8080 10.0-A", describe(managerA.getNodeIdentifier()));

        HazelcastClusterManager managerB = start(9090, "10.0-B");
        assertEquals("added 127.0.0.1:9090 10.0-B", recorder.next());

        // B's status change reaches A as an attribute change named STATUS_ATTRIBUTE with the value
        // RUNNING.
        managerB.notify(ServerRuntimeStatus.STATUS.RUNNING);
        assertEquals("changed 127.0.0.1:9090 10.0-B " + HazelcastClusterUtil.STATUS_ATTRIBUTE + "=RUNNING", recorder.next());

        // B is taken out of the list before it is shut down, so @After shuts down only A.
        instances.remove(0).shutdown();
        assertEquals("removed 127.0.0.1:9090 10.0-B", recorder.next());
    }
}

package com.pb.spectrum.platform.server.common.cluster.hazelcast;

import static org.junit.Assert.assertEquals;

import com.hazelcast.config.Config;
import com.hazelcast.config.ListenerConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.HazelcastInstanceAware;
import com.hazelcast.core.LifecycleEvent;
import com.hazelcast.core.LifecycleListener;
import com.pb.spectrum.common.springintegration.hazelcast.LocalHazelcast;
import com.pb.spectrum.platform.server.common.cluster.AgentRuntimeIdentifier;
import com.pb.spectrum.platform.server.common.cluster.ClusterMember;
import com.pb.spectrum.platform.server.common.cluster.ClusterMembershipListener;
import com.pb.spectrum.platform.server.common.status.ServerRuntimeStatus;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** Two members in one JVM: A's cluster manager sees B join, change its status and leave, with B's port and version. */
public class HazelcastClusterManagerTest {

    private HazelcastInstance a;
    private HazelcastInstance b;

    /** Starts a member's cluster manager as its Hazelcast instance comes up, so its join carries the attributes it writes. */
    static class ManagerStarter implements HazelcastInstanceAware, LifecycleListener {
        final HazelcastClusterManager manager = new HazelcastClusterManager();

        ManagerStarter(int httpPort) {
            manager.setHttpPort(httpPort);
            manager.setMembershipListener(new HazelcastMembershipListener());
            manager.setServerStatus(listener -> { });
        }

        @Override
        public void setHazelcastInstance(HazelcastInstance hazelcastInstance) {
            manager.setHazelcastInstance(hazelcastInstance);
        }

        @Override
        public void stateChanged(LifecycleEvent event) {
            if (event.getState() == LifecycleEvent.LifecycleState.STARTING) {
                manager.start();
            }
        }
    }

    static class Recorder implements ClusterMembershipListener {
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

        private String describe(ClusterMember member) {
            return member.getHostname() + ":" + member.getPort() + " " + member.getVersion();
        }

        String next() throws InterruptedException {
            String event;
            do {
                event = events.poll(20, TimeUnit.SECONDS);
            } while (event != null && event.contains(":8080 "));
            return event;
        }
    }

    private static HazelcastInstance start(String version, ManagerStarter starter) {
        System.setProperty("g1.server.version", version);
        try {
            Config config = LocalHazelcast.config();
            config.addListenerConfig(new ListenerConfig(starter));
            return Hazelcast.newHazelcastInstance(config);
        } finally {
            System.clearProperty("g1.server.version");
        }
    }

    @After
    public void shutDown() {
        for (HazelcastInstance instance : new HazelcastInstance[] {b, a}) {
            if (instance != null) {
                instance.shutdown();
            }
        }
    }

    @Test
    public void managerSeesOtherMemberJoinChangeStatusAndLeave() throws Exception {
        ManagerStarter managerA = new ManagerStarter(8080);
        a = start("10.0-A", managerA);
        Recorder recorder = new Recorder();
        managerA.manager.register(recorder);
        assertEquals(new AgentRuntimeIdentifier("127.0.0.1", 8080, "10.0-A"), managerA.manager.getNodeIdentifier());

        ManagerStarter managerB = new ManagerStarter(9090);
        b = start("10.0-B", managerB);
        assertEquals("added 127.0.0.1:9090 10.0-B", recorder.next());

        managerB.manager.notify(ServerRuntimeStatus.STATUS.RUNNING);
        assertEquals("changed 127.0.0.1:9090 10.0-B " + HazelcastClusterUtil.STATUS_ATTRIBUTE + "=RUNNING", recorder.next());

        b.shutdown();
        assertEquals("removed 127.0.0.1:9090 10.0-B", recorder.next());
    }
}

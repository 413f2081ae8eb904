package com.pb.spectrum.common.springintegration.hazelcast;

import com.hazelcast.config.Config;
import com.hazelcast.config.JoinConfig;
import com.hazelcast.config.NetworkConfig;

import java.util.UUID;

/** Hazelcast configs for members kept on the loopback: no multicast, TCP-IP join on 127.0.0.1, one group a run. */
public final class LocalHazelcast {

    /**
     * The name is random per class load, so two test runs on one machine stay in separate groups.
     */
    private static final String GROUP = "spectrum-test-" + UUID.randomUUID();

    private LocalHazelcast() {
    }

    public static Config config() {
        Config config = new Config();
        config.getGroupConfig().setName(GROUP);
        config.setProperty("hazelcast.phone.home.enabled", "false");
        config.setProperty("hazelcast.logging.type", "slf4j");
        // There is no wait before joining, and up to ten ports are probed, the same count as the
        // ports a member may bind from 5701.
        config.setProperty("hazelcast.wait.seconds.before.join", "0");
        config.setProperty("hazelcast.tcp.join.port.try.count", "10");
        NetworkConfig network = config.getNetworkConfig();
        network.setPort(5701).setPortAutoIncrement(true).setPortCount(10);
        network.getInterfaces().setEnabled(true).addInterface("127.0.0.1");
        JoinConfig join = network.getJoin();
        join.getMulticastConfig().setEnabled(false);
        // A one-second connection timeout keeps the probing of unused ports short.
        join.getTcpIpConfig().setEnabled(true).setConnectionTimeoutSeconds(1).addMember("127.0.0.1");
        return config;
    }
}

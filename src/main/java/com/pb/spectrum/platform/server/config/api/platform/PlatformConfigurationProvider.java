/*
 * Exposes an AgentRuntimeIdentifier and the gateway's runtime and transaction host and port
 * settings.
 */
package com.pb.spectrum.platform.server.config.api.platform;

import com.pb.spectrum.platform.server.common.cluster.AgentRuntimeIdentifier;

public interface PlatformConfigurationProvider {
    public AgentRuntimeIdentifier getAgentRuntimeIdentifier();

    /**
     * The host/port of the platform gateway
     */
    public PlatformGatewayConfiguration getPlatformGatewayConfiguration();
}

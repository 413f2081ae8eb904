package com.pb.spectrum.platform.server.config.api.stage;

import com.pb.spectrum.platform.server.common.remote.ServerDefinition;

/**
 * Provides access to defined configuration for a registered stage.
 */
public interface StageRegistrationConfiguration {

    /**
     * Returns classloader to use for dynamically loading stage code
     * @return classloader to use for dynamically loading stage code
     */
    ClassLoader getClassLoader();

    /**
     * Returns whether stage is invoked on a remote server
     * @return true if stage is invoked on a remote server, false otherwise
     */
    boolean isRemote();

    /**
     * Returns server where stage is invoked
     * @return server where stage is invoked
     */
    ServerDefinition getServer();

    /**
     * Sets server where stage is invoked
     * @param server server where stage is invoked
     */
    void setServer(ServerDefinition server);

}

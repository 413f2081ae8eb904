package com.pb.spectrum.platform.server.config.api.resource;

import com.pb.spectrum.platform.server.common.remote.RemoteServer;

import java.util.Collection;

/**
 * Keeps the configurations held for a remote server in step with that server. Changes go through
 * the temp* calls, which are documented as bypassing security checks.
 */
public interface RemoteProductResourceConfigurationProcessor
{

    /**
     * Update the configurations with the named remoteServer,
     * calling {@link ProductResourceConfigurationProvider#tempCreate(ProductResourceConfiguration)} as appropriate.
     *
     * Configurations given do not have to be instances of RemoteProductResourceConfiguration.
     *
     * @param configurations
     * @param remoteServer
     */
    void updateRemoteProductResources(Collection<ProductResourceConfiguration> configurations, RemoteServer remoteServer);

    /**
     * Remove the product resource configurations
     * calling {@link ProductResourceConfigurationProvider#tempDelete(ProductResourceIdentifier)} as appropriate.
     *
     * @param remoteServer
     */
    void removeRemoteProductResources(RemoteServer remoteServer);

}

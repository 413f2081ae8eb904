package com.pb.spectrum.platform.server.config.api.gateway.socket;

/**
 * This class defines the interface for retrieving socket gateway configuration data from the config service.
 */

public interface SocketGatewayConfigurationProvider {

    /**
     * Retrieve the maximum socket gateway connection pool size from the configuration service.
     *
     * @return the maximum number of connections allowed in the connection pool.
     */
    public int getMaximumPoolSize();

    /**
     * Retrieves the maximum socket gateway connection backlog from the configuration service.
     * 
     * @return the maximum backlog of pending requests for the socket gateway.
     */
    public int getBacklog();
}

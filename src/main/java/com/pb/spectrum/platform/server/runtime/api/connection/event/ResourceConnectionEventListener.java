package com.pb.spectrum.platform.server.runtime.api.connection.event;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;
import com.pb.spectrum.platform.server.runtime.api.connection.ResourceConnectionRuntimeException;

/**
 * Interface implemented by objects which manage a resource connection pool which
 * needs to be notified of ResourceConnection lifecycle events
 */
public interface ResourceConnectionEventListener 
{
    /**
     * Return the type of service the listener manages. This should be consistent across all 
     * instances of the listener (that is, for any given listener class it must use the same
     * type always). 
     */
    public String getType();
    
    /**
     * Remove the connection specified from any runtime structure
     * 
     * @param connection The connection
     */
    public void removeConnection(ResourceConnectionDefinition connection) throws ResourceConnectionRuntimeException;

    /**
     * Update the connection (if already defined) using the specified configuration.
     *
     * NOTE: if the factory implementation is unable or unwilling to fully update the connection
     * (i.e. it is a singleton, or does any caching of connections), an IllegalStateException
     * should be raised.
     *
     * @param connection The connection to use
     * @throws IllegalStateException if the connection cannot be updated
     */
    public void updateConnection(ResourceConnectionDefinition connection) throws ResourceConnectionRuntimeException;

    /**
     * Inform that the specified type of resource connection has been removed from the
     * system.
     */
    public void removeConnectionType(ResourceConnectionType resourceConnectionType) throws ResourceConnectionRuntimeException;
}

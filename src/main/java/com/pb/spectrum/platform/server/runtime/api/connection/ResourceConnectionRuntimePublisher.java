package com.pb.spectrum.platform.server.runtime.api.connection;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;
import com.pb.spectrum.platform.server.runtime.api.connection.event.ResourceConnectionEventListener;

/*
 * Platform server uses this processor to publish events related to resource connections
 */
public interface ResourceConnectionRuntimePublisher
{
    /**
     * Register a listener to be informed of runtime changes
     * 
     * @param listener The listener
     */
    public void registerListener(ResourceConnectionEventListener listener);
    
    /**
     * Unregister a listener
     * 
     * @param listener The listener
     */
    public void unregisterListener(ResourceConnectionEventListener listener);

    /**
     * Remove the connection configuration from the runtime
     *
     * @param resourceConnection The connection to remove
     */
    public void removeConnection(ResourceConnectionDefinition resourceConnection) throws ResourceConnectionRuntimeException;

    /**
     * Update the connection. Multiple calls to this should be idempotent.
     *
     * NOTE: if the factory implementation is unable or unwilling to fully update the connection
     * (i.e. it is a singleton, or does any caching of connections), an IllegalStateException
     * should be raised.
     *
     * @param resourceConnection The connection to update. This should overwrite any configurations
     *                           that already exist
     * @throws IllegalStateException if the connection cannot be updated
     */
    public void updateConnection(ResourceConnectionDefinition resourceConnection) throws ResourceConnectionRuntimeException;

    /**
     * Inform all nodes that the specified type of resource connection has been removed from the
     * system.
     */
    public void removeConnectionType(ResourceConnectionType resourceConnectionType) throws ResourceConnectionRuntimeException;
}

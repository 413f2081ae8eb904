package com.pb.spectrum.platform.server.runtime.api.connection;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;

/*
 * Platform server jobs use this processor for work related to testing connection details
 */
public interface ResourceConnectionRuntimeProvider
{
    /**
     * Test a configured resource connection
     *
     * @param connectionDefinition The connection to test
     * @return true if the connection was successfully validated, otherwise false.
     * @throws ResourceConnectionRuntimeException if there is an error running the test
     */
    boolean testConnection(ResourceConnectionDefinition connectionDefinition) throws ResourceConnectionRuntimeException;

    /**
     * Test a resource connection <i>definition</i>
     *
     * Note that this method does not require a persisted ResourceConnectionDefinition.
     *
     * @param resourceConnectionType The type of connection
     * @param connectionConfiguration An XML string that represents the type-specific properties definition
     *                                for the connection
     * @return true if the connection was successfully validated, otherwise false.
     * @throws ResourceConnectionRuntimeException if there is an error running the test
     */
    boolean testConnection(ResourceConnectionType resourceConnectionType, String connectionConfiguration) throws ResourceConnectionRuntimeException;
}

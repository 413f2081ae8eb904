/*
 * Builds a ResourceConnection from a map of serializable properties, throwing
 * ResourceConnectionException on failure.
 */
package com.pb.spectrum.api.metadata.connection;

import java.io.Serializable;
import java.util.Map;

public interface ResourceConnectionFactory
{
    ResourceConnection createConnection(Map<String, Serializable> properties) throws ResourceConnectionException;
}

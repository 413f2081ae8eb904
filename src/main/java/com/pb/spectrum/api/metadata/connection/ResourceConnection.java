/*
 * A connection that tests itself; failures surface as ResourceConnectionException.
 */
package com.pb.spectrum.api.metadata.connection;

public interface ResourceConnection
{
    static final String RESOURCE_CONNECTION_LABEL = "platform_ResourceConnection";

    boolean test() throws ResourceConnectionException;
}

package com.pb.spectrum.platform.server.config.api.datasource.jdbc;

/**
 * Exception thrown when a connection is not found.
 */
public class ConnectionNotFoundException extends DataSourceConfigurationException {

    /**
     * Exception constructor with the connection name.
     *
     * @param name name of the connection that was not found.
     */
    public ConnectionNotFoundException(String name) {
        // A null name still builds a message, with "null" at its end, because string concatenation
        // prints it.
        super("No connection found with name " + name);
    }
}

package com.pb.spectrum.platform.server.runtime.api.connection.jdbc;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;
import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceDriver;

/**
 * Interface that JDBC data source handlers implement in order to create the appropriate JdbcDataSourceResourceConnectionFactory
 */
public interface JdbcDataSourceResourceConnectionFactoryProvider
{
    /**
     * Create a factory to establish connections using the specified driver
     *
     * @param driver The driver definition
     */
    public JdbcDataSourceResourceConnectionFactory createFactory(DataSourceDriver driver) throws ResourceConnectionException;
}

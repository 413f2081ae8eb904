/*
 * Abstract base for JDBC data source connection factories; it keeps the driver it was built with
 * and leaves the ResourceConnectionFactory methods to subclasses.
 */
package com.pb.spectrum.platform.server.runtime.api.connection.jdbc;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionFactory;
import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceDriver;

/**
 * Base class for factories which produce JdbcDataSource connections
 */
public abstract class JdbcDataSourceResourceConnectionFactory implements ResourceConnectionFactory
{
    /**
     * Protected, so subclasses read it directly.
     */
    protected DataSourceDriver driver;

    public JdbcDataSourceResourceConnectionFactory(DataSourceDriver driver)
    {
        this.driver= driver;
    }
}

package com.pb.spectrum.platform.server.config.api.datasource.jdbc;

import java.util.List;

/**
 * The interface which allows for administration of data sources.
 */
public interface JdbcDataSourceConfigurationProvider {
    /** Option key name of the port. */
    public static final String DEFAULT_PORT_OPTION_KEY_NAME = "port";
    /**
     * A shared constant implementations can use. This interface does not require getMaxItems to
     * return it.
     */
    public static final int DEFAULT_MAX_ITEMS = 2000;
    
    /**
     * Returns a DataSourceConnection when a name of the connection is specified.
     *
     * @param name the name.
     * @return connection
     * @throws DataSourceConfigurationException DataSourceConfigurationException if unable to access the datasource config
     */
    DataSourceConnection getConnectionByName(String name) throws DataSourceConfigurationException;

    /**
     * Returns a list DataSourceConnection objects.
     *
     * @return the list of DataSourceConnection objects
     */
    List<DataSourceConnection> listConnections();

    
    int getMaxItems ();

    /**
     * Returns the DataSourceDriver object when a name of the data source driver is specified.
     *
     * @param name name
     * @return data source driver
     * @throws DataSourceConfigurationException DataSourceConfigurationException
     */
    DataSourceDriver getDriverByName(String name) throws DataSourceConfigurationException;

    /**
     * Deployment and install or update the data source driver specified.
     *
     * @param dataSourceDriver data source driver
     */
    public void deployDriver(DataSourceDriver dataSourceDriver);

    
    /**
     * Publish the data source driver specified without providing deployment mechanisms for the 
     * driver itself.  
     *
     * @param dataSourceDriver data source driver
     */
    public void publishDriver(DataSourceDriver dataSourceDriver);
    
    /**
     * Undeploys the driver using the name specified.
     *
     * @param name the name of the data source driver.
     */
    void undeployDriver(final String name);
}

package com.pb.spectrum.platform.server.runtime.api.datasource.jdbc;

import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceConnection;

import java.util.Set;

import org.springframework.integration.annotation.Header;

/**
 * Provides services to browse the metadata in jdbc data sources.
 * The metadata represents the entities and their fields stored in the data source.
 */
public interface JdbcDataSourceRuntimeProvider {
	
    /**
     * Attempts to use the <code>connection</code> to the data source.
     */
    public boolean testConnection(DataSourceConnection connection) throws DataSourceRuntimeException;

    /**
     * List the entities contained within a specific path (table/view folder) within a database using
     * the metadata information. If no path is supplied then it returns the top level of the database
     * metadata tree the entities exposed therein. If the top level of the metadata tree are folders
     * then it returns these.
     * @param connection The DataSourceConnection to search
     * @param path The table/view folder path
     */
    public Set<DataSourceItem> findDataSourceItems(DataSourceConnection connection, @Header("path") String path,
    		@Header("filter") String filter, @Header("access") int needAccess) throws DataSourceRuntimeException;

    /**
     * Get an entity metadata object from an absolute path.
     *
     * @param path Absolute path of the data
     * @return DataSourceEntity data source entity
     */
    public DataSourceEntity getEntityMetadata(DataSourceConnection connection, @Header("path") String path) throws DataSourceRuntimeException;

    /**Get quoted identifier string as a prefix or suffix*/
    public String getQuoteIdentifier(DataSourceConnection connection) throws DataSourceRuntimeException;


}

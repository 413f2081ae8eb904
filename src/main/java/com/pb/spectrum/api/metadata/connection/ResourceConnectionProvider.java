package com.pb.spectrum.api.metadata.connection;

import com.pb.spectrum.api.metadata.connection.config.ResourceConnectionConfigurator;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public interface ResourceConnectionProvider
{

	/**
	 * Bean name used to look up this provider; lookups must use this exact string.
	 */
	public static final String BEAN_NAME = "Platform.ResourceConnectionProvider";

    void registerFactoryExtension(String label, ResourceConnectionFactoryExtension factory);

	Collection<String> listConnectionNames(String tags);

	/**
	 * The connection types can be used to populate configuration UI.
	 * @param tags (optional) if null or empty, no filter is applied. otherwise, the tags are used to filter the properties
	 * @return A list of all types
	 */
	Collection<ResourceConnectionType> getConnectionTypes(String tags);

	ResourceConnectionType getConnectionType(String label);

	ResourceConnectionConfigurator getConfigurator();

	/**
	 * Both createConnection overloads take label, name and properties. The typed overload also
	 * takes a ResourceConnection subtype and returns the connection as that type.
	 */
	ResourceConnection createConnection(String label, String name, Map<String, Serializable> properties)
            throws ResourceConnectionException;

    <T extends ResourceConnection> T createConnection(String label, String name,
            Map<String, Serializable> properties, Class<T> type) throws ResourceConnectionException;

}

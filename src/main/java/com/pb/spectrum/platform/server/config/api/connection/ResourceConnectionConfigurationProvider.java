/*
 * Extends the connection configurator with lookup and listing of stored
 * ResourceConnectionDefinition objects and with a registry of connection types, each described by
 * a ResourceConnectionRegistration. A definition can be looked up by type and name, with the type
 * given either as a ResourceConnectionType or as a string.
 */
package com.pb.spectrum.platform.server.config.api.connection;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.api.metadata.connection.config.ResourceConnectionConfigurator;

import java.util.List;
import java.util.Set;

/**
 * Extension of the {@link ResourceConnectionConfigurator} interface that contains the detailed CRUD operations on {@link ResourceConnectionDefinition}'s
 * in addition to the meta data information about the individual {@link ResourceConnection}'s being able to be configured.
 */
public interface ResourceConnectionConfigurationProvider extends ResourceConnectionConfigurator {
    /**
     * Every ResourceConnectionDefinition returns this as its ACL type, and every
     * ResourceConnectionSecurableType returns it as its identifier; it begins with the Resource
     * Connection. ACL prefix.
     */
    String RESOURCE_CONNECTION_ACL_TYPE = "Resource Connection.Data Source";

    // ResourceConnectionDefinition stuff

    ResourceConnectionDefinition getResourceConnectionDefinitionByName(ResourceConnectionType connectionFactory, String name) throws ResourceConnectionConfigurationException;

    ResourceConnectionDefinition getResourceConnectionDefinitionByName(String connectionFactory, String name) throws ResourceConnectionConfigurationException;

    List<ResourceConnectionDefinition> listResourceConnectionDefinitions();

    List<ResourceConnectionDefinition> listResourceConnectionDefinitionsTypeName(String typeName);

    List<ResourceConnectionDefinition> listResourceConnectionDefinitionsType(String type);

    Set<ResourceConnectionType> getResourceConnectionTypes();

    ResourceConnectionRegistration getResourceConnectionRegistration(ResourceConnectionType type);

    void registerResourceConnection(ResourceConnectionRegistration registration);

    void unregisterResourceConnection(ResourceConnectionType resourceConnection) throws ResourceConnectionConfigurationException;

    /**
     * Takes the class loader used to load connection classes; the uninitialize counterpart needs
     * only the class path.
     */
    void initializeResourceConnection(String classPath, ClassLoader loader) throws ResourceConnectionConfigurationException;

    void unInitializeResourceConnection(String classPath) throws ResourceConnectionConfigurationException;

}

package com.pb.spectrum.platform.server.config.api.service;

import java.util.Collection;

/**
 * Provider interface to configure the services.
 */
public interface ServiceConfigurationProvider {
    /**
     * ACL type name under which service permissions are registered and checked.
     */
    final static public String SERVICE_ACL_TYPE = "Platform.Service";

    /**
     * Remove a service with the given unique identifier.
     * @param serviceId Service identifier
     * @throws ServiceConfigurationException
     */
    void removeService(String serviceId) throws ServiceConfigurationException;

    /**
     * Get a service with the given name.
     * @param name service name
     * @return Gets a service with the given name
     * @throws ServiceNotFoundConfigurationException
     */
    ServiceConfiguration getService(String name) throws ServiceNotFoundConfigurationException;

    /**
     * Adds the given service to the configuration model.
     * @param config Service configuration to add or update
     */
    void addOrUpdateService(ServiceConfiguration config) throws ServiceConfigurationException;

    /**
     * Lists the configured services.
     */
    Collection<ServiceConfiguration> listServices(); 
}

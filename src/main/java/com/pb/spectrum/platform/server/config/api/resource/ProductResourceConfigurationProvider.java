package com.pb.spectrum.platform.server.config.api.resource;

import java.util.Collection;

import org.springframework.integration.annotation.Header;

/**
 * Creates, lists and registers product resource configurations. The temp* methods are documented
 * as skipping security checks, which the other mutating methods do not claim.
 */
public interface ProductResourceConfigurationProvider extends RemoteProductResourceConfigurationProcessor
{

    /**
     * The trailing dot is part of the constant's value.
     */
    String DB_RESOURCE_ACL_TYPE_PREFIX = "DB Resource.";
    String INTEGRATOR_ROLE = "integrator";

    /**
     * Returns the configuration for one identifier; failures surface as
     * ProductResourceConfigurationException.
     */
    ProductResourceConfiguration get(ProductResourceIdentifier identifier) throws ProductResourceConfigurationException;

    /**
     * Get the list of ProductResourceConfiguration objects that are available on this server.
     *
     * @return
     * @throws ProductResourceConfigurationException
     */
    Collection<ProductResourceConfiguration> listAllProductResourceConfigurations() throws ProductResourceConfigurationException;

    /**
     * Get the list of ProductResourceConfiguration objects that are available on this server, filtered per the caller's privileges.
     *
     * @return
     * @throws ProductResourceConfigurationException
     */
    Collection<ProductResourceConfiguration> listProductResourceConfigurations() throws ProductResourceConfigurationException;

    /**
     * Get the list of ProductResourceConfiguration objects that are available on this server for the product and module.
     *
     * @return
     * @throws ProductResourceConfigurationException
     */
    Collection<ProductResourceConfiguration> listProductResourceConfigurations(
            @Header("product") String product,
            @Header("module") String module)
            throws ProductResourceConfigurationException;

    /**
     * Check if a given product resource configuration exists
     *
     * @param product
     * @param module
     * @param name
     * @return
     * @throws ProductResourceConfigurationException
     */
    boolean isProductResourceConfigurationExist(String product, String module, String name)
            throws ProductResourceConfigurationException;

/**
     * Get the list of product resource configurations available on the server for the product and module.
     *
     * @return
     * @throws ProductResourceConfigurationException
     */
    Collection<ProductResourceDescriptor> listProductResourceDescriptors(
            String product, String module)
            throws ProductResourceConfigurationException;

    /**
     * Caller-facing creation. tempCreate is the internal path documented as bypassing security
     * checks.
     */
    void create(ProductResourceConfiguration configuration) throws ProductResourceConfigurationException;

    /**
     * Registers a product's resource manager together with its modules.
     */
    void registerResourceManager(ProductResourceManagerRegistration resourceManagerRegistration);

    /**
     * Removal names a product and a module, while registration passes a whole registration with
     * all its modules.
     */
    void unregisterResourceManager(String product, String module);

    /**
     * Internal api to add/notify product resource configuration updates which bypass security checks.
     * @param productResourceConfiguration
     * @throws ProductResourceConfigurationException
     */
    void tempCreate(ProductResourceConfiguration productResourceConfiguration)
            throws ProductResourceConfigurationException;

    /**
     * Internal api to update/notify product resource configuration updates which bypass security checks.
     * @param productResourceConfiguration
     * @throws ProductResourceConfigurationException
     */
    void tempUpdate(ProductResourceConfiguration productResourceConfiguration)
            throws ProductResourceConfigurationException;

    /**
     * Internal api to delete/notify product resource configuration deletes which bypass security checks.
     * @param productResourceIdentifier
     * @throws ProductResourceConfigurationException
     */
    void tempDelete(ProductResourceIdentifier productResourceIdentifier)
            throws ProductResourceConfigurationException;
}

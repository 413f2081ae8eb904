/*
 * Keeps product registrations in a map keyed by product name and answers lookups for product
 * labels, module labels and singleton flags. The module-label and singleton lookups share a
 * private helper that throws ProductResourceConfigurationException when the product or module is
 * unknown. getProductResourceManager instead just returns null for an unknown product. The listing
 * method builds filtered copies, so the registrations it returns never include singleton modules.
 */
package com.pb.spectrum.platform.server.config.api.resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class ProductResourceManagerRegistrations
{
    /**
     * Adding a registration whose product name is already present replaces the old registration.
     */
    private Map<String, ProductResourceManagerRegistration> productResourceManagerRegistrations = new HashMap<>();

    public Collection<ProductResourceManagerRegistration> getProductResourceManagerRegistrations()
    {
        // Only return non-singleton modules; products without any are left out
        Collection<ProductResourceManagerRegistration> registrations = new ArrayList<>();
        for(ProductResourceManagerRegistration registration : productResourceManagerRegistrations.values()) {
            // The filter produces a new list, so the stored registrations keep their singleton
            // modules.
            Collection<ModuleRegistration> moduleRegistrations = registration.getModules().stream().filter(module -> !module.isSingleton()).collect(Collectors.toList());
            if(moduleRegistrations.size() > 0) {
                // Builds a fresh registration with the same name and label instead of changing the
                // stored one. For example, a product with module A (a singleton) and module B
                // yields a copy holding only B, and a product with only A is left out entirely.
                ProductResourceManagerRegistration newRegistration = new ProductResourceManagerRegistration(registration.getName(), registration.getLabel());
                newRegistration.addModules(moduleRegistrations);
                registrations.add(newRegistration);
            }
        }
        return registrations;
    }

    public ProductResourceManagerRegistration getProductResourceManager(String product)
    {
        // Returns null for an unknown product instead of throwing, unlike getProductLabel.
        return productResourceManagerRegistrations.get(product);
    }

    public void addProductResourceManager(ProductResourceManagerRegistration productResourceManagerRegistration) {
        productResourceManagerRegistrations.put(productResourceManagerRegistration.getName(), productResourceManagerRegistration);
    }

    public void removeProductResourceManager(String product) {
        productResourceManagerRegistrations.remove(product);
    }

    public String getProductLabel(String product) throws ProductResourceConfigurationException
    {
        ProductResourceManagerRegistration registration = productResourceManagerRegistrations.get(product);
        if (registration == null)
        {
            throw new ProductResourceConfigurationException("Unable to find product: " + product);
        }

        return registration.getLabel();
    }

    public String getModuleLabel(String product, String module) throws ProductResourceConfigurationException
    {
        ModuleRegistration moduleRegistration = getModuleRegistration(product, module);
        return moduleRegistration.getLabel();
    }

    public boolean isSingleton(String product, String module) throws ProductResourceConfigurationException
    {
        ModuleRegistration moduleRegistration = getModuleRegistration(product, module);
        return moduleRegistration.isSingleton();
    }

    /**
     * Checks the product before the module. An unknown product throws "Unable to find product" and
     * never reaches the module lookup, while an unknown module reports both names, for example
     * "p/m".
     */
    private ModuleRegistration getModuleRegistration(String product, String module) throws ProductResourceConfigurationException
    {
        ProductResourceManagerRegistration registration = productResourceManagerRegistrations.get(product);
        if (registration == null)
        {
            throw new ProductResourceConfigurationException("Unable to find product: " + product);
        }

        ModuleRegistration moduleRegistration = registration.getModule(module);
        if (moduleRegistration == null)
        {
            throw new ProductResourceConfigurationException("Unable to find module: " + product + "/" + module);
        }

        return moduleRegistration;
    }
}

/*
 * Describes one product by name and label, along with its modules, which are kept in a map keyed
 * by module name. Modules are added one at a time or in bulk, looked up or removed by name, and
 * the whole set can be checked for a singleton module.
 */
package com.pb.spectrum.platform.server.config.api.resource;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ProductResourceManagerRegistration
{

    private String name;
    private String label;
    /**
     * Keyed by each module's getName(). Adding a module whose name is already present replaces the
     * earlier entry.
     */
    private Map<String, ModuleRegistration> modules = new HashMap<>();

    /**
     * default constructor for serialization
     */
    public ProductResourceManagerRegistration() {}

    public ProductResourceManagerRegistration(String name, String label)
    {
        this.name = name;
        this.label = label;
    }

    /**
     * Product name is used as the key for looking up the registration via {@link ProductResourceManagerRegistrations#getProductResourceManager}
     * @return product name
     */
    public String getName()
    {
        return name;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * Returns the map's live values view, so a removal made through it also removes the module
     * here. The annotation makes Jackson write it as the modules property.
     */
    @JsonProperty
    public Collection<ModuleRegistration> getModules() { return modules.values();}

    public ModuleRegistration getModule(String module) {
        return modules.get(module);
    }

    public void addModule(ModuleRegistration moduleRegistration) {
        modules.put(moduleRegistration.getName(), moduleRegistration);
    }

    public void addModules(Collection<ModuleRegistration> moduleRegistrations) {
        moduleRegistrations.forEach(this::addModule);
    }

    public void removeModule(String module) {
        modules.remove(module);
    }

    /**
     * Returns true at the first singleton module it finds; an empty module map gives false.
     */
    public boolean containsSingleton() {
        for(ModuleRegistration moduleRegistration : modules.values()) {
            if(moduleRegistration.isSingleton()) {
                return true;
            }
        }
        return false;
    }
}

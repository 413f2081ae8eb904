package com.pb.spectrum.platform.server.config.api.resource;

/**
 * Specifies the configuration of a DCG module
 */
public class ModuleRegistration {

    /**
     * The name is the key in ProductResourceManagerRegistration's module map.
     */
    private String name;
    private String label;
    private boolean isSingleton;

    /**
     * default constructor for serialization
     */
    public ModuleRegistration() {}

    /**
     * Fields have no setters, so the values given here are fixed after construction.
     */
    public ModuleRegistration(String name, String label, boolean isSingleton) {
        this.name = name;
        this.label = label;
        this.isSingleton = isSingleton;
    }

    /**
     * The module name is used as the key for looking up the registration via {@link ProductResourceManagerRegistration#getModule}
     * @return name
     */
    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Indicates a module that supports a singleton value, used for providing global settings
     * @return
     */
    public boolean isSingleton() {
        return isSingleton;
    }
}

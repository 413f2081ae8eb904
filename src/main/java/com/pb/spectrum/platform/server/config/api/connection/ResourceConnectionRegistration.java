/*
 * Records what is known about one connection type: its name, factory class name, description,
 * property metadata, an internal flag and a factory instance created on demand. initFactory builds
 * the factory by reflection on first use, resetFactory drops it, and isInitialized reports whether
 * one is held.
 */
package com.pb.spectrum.platform.server.config.api.connection;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionFactory;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Object contains all metadata knowledge the Configuration server may need to lookup regarding a type of resource connection.
 */
public class ResourceConnectionRegistration implements Serializable {

    private String connectionName;
    private String connectionFactoryClass;
    private DescriptionMetadata description;
    private List<PropertyMetadata> properties;
    /**
     * Null until initFactory or setFactory fills it; isInitialized tests exactly this.
     */
    private ResourceConnectionFactory factory = null;
    private String carConnectionName;
    private String securityType;
    /**
     * Starts false; the setter accepts null, which getInternal then returns.
     */
    private Boolean isInternal = false;

    public ResourceConnectionRegistration() {
        isInternal = false;
    }

    public String getConnectionFactoryClass() {
        return connectionFactoryClass;
    }

    public void setConnectionFactoryClass(String connectionFactoryClass) {
        this.connectionFactoryClass = connectionFactoryClass;
    }

    public DescriptionMetadata getDescription() {
        return description;
    }

    public void setDescription(DescriptionMetadata description) {
        this.description = description;
    }

    public List<PropertyMetadata> getProperties() {
        return properties;
    }

    public void setProperties(List<PropertyMetadata> properties) {
        this.properties = properties;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public ResourceConnectionFactory getFactory() {
        return factory;
    }

    public void initFactory(ClassLoader loader) throws Exception {
        // A factory already held, from an earlier call or from setFactory, is kept and the loader
        // is ignored; call resetFactory first to load it again.
        if (factory == null) {
            // Loads and initializes the class named by connectionFactoryClass through the given
            // loader; ClassNotFoundException propagates if the class is not found.
            Class<?> cl = Class.forName(connectionFactoryClass, true, loader);
            // The class needs a public no-argument constructor, or NoSuchMethodException
            // propagates.
            Constructor<?> constructor = cl.getConstructor();
            // A class that is not a ResourceConnectionFactory fails this cast with
            // ClassCastException, and factory stays null.
            factory = (ResourceConnectionFactory) constructor.newInstance();
        }
    }

    public void resetFactory() {
        // After this, isInitialized returns false and the next initFactory builds a new instance.
        factory = null;
    }

    public boolean isInitialized() {
        return factory != null;
    }

    public void setFactory(ResourceConnectionFactory factory) {
        this.factory = factory;
    }

    public String getCarConnectionName() {
        return carConnectionName;
    }

    public void setCarConnectionName(String carConnectionName) {
        this.carConnectionName = carConnectionName;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public Boolean getInternal() {
        return isInternal;
    }

    public void setInternal(Boolean internal) {
        isInternal = internal;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("ResourceConnectionRegistration{").append("ConnectionName='").append(connectionName).append('\'')
                .append(", ConnectionFactoryClass=").append(connectionFactoryClass).append('\'').append(", Description=").append(description).append('\'')
                .append(", properties=").append(properties).append('\'').append(", CarConnectionName=").append(carConnectionName).append('\'')
                .append(", SecurityType=").append(securityType).append('\'').append(", isInternal=").append(isInternal).append('\'').append('}').toString();
    }
}

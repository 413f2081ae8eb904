/*
 * Wraps a ResourceConnectionType as a Securable so access can be set per connection type. Its ACL
 * type is the connection type's name, and its identifier is the shared resource connection ACL
 * type. That is the reverse of ResourceConnectionDefinition, which puts the constant in the type
 * and its own name in the identifier.
 */
package com.pb.spectrum.platform.server.config.api.connection;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.api.security.Securable;

import java.io.Serializable;

public class ResourceConnectionSecurableType extends Securable {
    private ResourceConnectionType resourceConnectionType;

    public ResourceConnectionSecurableType() {
    }

    public ResourceConnectionSecurableType(ResourceConnectionType resourceConnectionType) {
        this.resourceConnectionType = resourceConnectionType;
    }

    public ResourceConnectionType getResourceConnectionType() {
        return resourceConnectionType;
    }

    public void setResourceConnectionType(ResourceConnectionType resourceConnectionType) {
        this.resourceConnectionType = resourceConnectionType;
    }

    @JsonIgnore
    @Override
    public Serializable getIdentifier() {
        return ResourceConnectionConfigurationProvider.RESOURCE_CONNECTION_ACL_TYPE;
    }

    @JsonIgnore
    @Override
    public String getType() {
        // This getter and the two JSON getters below call through resourceConnectionType, so they
        // throw NullPointerException until it is set.
        return resourceConnectionType.getName();
    }

    /**
     * READ_ONLY makes Jackson write type and name when serializing and ignore them when reading
     * JSON.
     */
    @JsonProperty(value = "type", access = JsonProperty.Access.READ_ONLY)
    public String getConnectionType() {
        return resourceConnectionType.getType();
    }

    @JsonProperty(value = "name", access = JsonProperty.Access.READ_ONLY)
    public String getName() {
        return resourceConnectionType.getName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceConnectionSecurableType)) {
            return false;
        }

        ResourceConnectionSecurableType that = (ResourceConnectionSecurableType) o;

        // Equality rests only on the connection type, so two instances with no type set are equal.
        return resourceConnectionType != null ? resourceConnectionType.equals(that.resourceConnectionType) : that.resourceConnectionType == null;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: 0 when no type is set, otherwise the type's own hash.
        return resourceConnectionType != null ? resourceConnectionType.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ResourceConnectionSecurableType{" + "resourceConnectionType=" + resourceConnectionType + '}';
    }
}

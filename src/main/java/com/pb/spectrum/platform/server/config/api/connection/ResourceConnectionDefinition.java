/*
 * Holds one stored resource connection: an id, a name, a read-only flag, its connection type and a
 * list of name/value options. As a Securable it is checked under the one ACL type shared by all
 * definitions, with its name, not its id, as the identifier. Options given as a list are kept as
 * passed, while options given as a map are copied into a new list. The name-only constructors
 * generate a random id.
 */
package com.pb.spectrum.platform.server.config.api.connection;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.api.security.Securable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Entity object for a particular configuration of a {@link ResourceConnection} within Spectrum
 */
public class ResourceConnectionDefinition extends Securable {
    private String id;
    private String name;

    /**
     * One named option value; the no-argument constructor and the setters let it be filled one
     * field at a time.
     */
    public static class OptionValue {
        private String name;

        private String value;

        public OptionValue() {
        }

        public OptionValue(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return new StringBuilder().append("ResourceConnectionDefinition{").append("Name='").append(name).append('\'').append(", Value=").append(value)
                    .append('}').toString();
        }
    }

    /**
     * The no-argument constructor leaves this false; the other constructors store the given value,
     * which may be null.
     */
    private Boolean readOnly = false;
    private ResourceConnectionType resourceConnectionType;
    private List<OptionValue> options;
    /**
     * No constructor sets this, so it stays null until setSecurableType is called.
     */
    private ResourceConnectionSecurableType securableType;

    public ResourceConnectionDefinition() {
        this.readOnly = false;
    }

    public ResourceConnectionDefinition(String id, String name, Boolean readOnly, ResourceConnectionType resourceConnectionType, List<OptionValue> options) {
        this.id = id;
        this.name = name;
        this.readOnly = readOnly;
        this.resourceConnectionType = resourceConnectionType;
        // The list is stored as passed, so later changes the caller makes to it show through
        // getOptions.
        this.options = options;
    }

    public ResourceConnectionDefinition(String id, String name, Boolean readOnly, ResourceConnectionType resourceConnectionType, Map<String, String> optionMap) {
        this.id = id;
        this.name = name;
        this.readOnly = readOnly;
        this.resourceConnectionType = resourceConnectionType;
        // Copies the entries into a new list in the map's iteration order; a null map throws
        // NullPointerException.
        this.options = new ArrayList<OptionValue>();
        for (Map.Entry<String, String> entry : optionMap.entrySet()) {
            this.options.add(new OptionValue(entry.getKey(), entry.getValue()));
        }
    }

    public ResourceConnectionDefinition(String name, Boolean readOnly, ResourceConnectionType resourceConnectionType, List<OptionValue> options) {
        // Uses a new random UUID string as the id.
        this(java.util.UUID.randomUUID().toString(), name, readOnly, resourceConnectionType, options);
    }

    public ResourceConnectionDefinition(String name, Boolean readOnly, ResourceConnectionType resourceConnectionType, Map<String, String> optionMap) {
        this(java.util.UUID.randomUUID().toString(), name, readOnly, resourceConnectionType, optionMap);
    }

    @JsonIgnore
    @Override
    public Serializable getIdentifier() {
        // Access checks key on the name, not the id.
        return getName();
    }

    @JsonIgnore
    @Override
    public String getType() {
        // The same ACL type for every definition, whatever its connection type.
        return ResourceConnectionConfigurationProvider.RESOURCE_CONNECTION_ACL_TYPE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public ResourceConnectionType getResourceConnectionType() {
        return resourceConnectionType;
    }

    public void setResourceConnectionType(ResourceConnectionType resourceConnectionType) {
        this.resourceConnectionType = resourceConnectionType;
    }

    public List<OptionValue> getOptions() {
        return options;
    }

    public void setOptions(List<OptionValue> options) {
        this.options = options;
    }

    public ResourceConnectionSecurableType getSecurableType() {
        return securableType;
    }

    public void setSecurableType(ResourceConnectionSecurableType securableType) {
        this.securableType = securableType;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("ResourceConnectionDefinition{").append("Name='").append(name).append('\'').append("ReadOnly='").append(readOnly).append('\'')
                .append(", ResourceConnectionType=").append(resourceConnectionType).append('\'').append(", Options=").append(options)
                .append('\'').append('}').toString();
    }

}

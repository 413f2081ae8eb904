/*
 * A mutable field description. Equality and the hash code cover all four fields, so changing any
 * of them while the object is a hash set member or a map key breaks lookup.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import java.io.Serializable;
import java.util.Objects;

/**
 * A field of a record: its identifier, name, type and whether it must hold a value.
 */
public class FieldDefinition implements Serializable {

    private String id;
    private String name;
    /**
     * Compared through FieldTypeDefinition.equals, which needs the same concrete class, id and
     * name. A type with another id does not match here, even when checkEquivalent would accept it.
     */
    private FieldTypeDefinition type;
    /**
     * False until setRequired is called.
     */
    private boolean required;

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

    public FieldTypeDefinition getType() {
        return type;
    }

    public void setType(FieldTypeDefinition type) {
        this.type = type;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FieldDefinition other = (FieldDefinition) o;
        return required == other.required && Objects.equals(id, other.id) && Objects.equals(name, other.name)
                && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects always have equal hash codes.
        return Objects.hash(id, name, type, required);
    }
}

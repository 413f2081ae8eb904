/*
 * Base for field types, with two levels of comparison. equals and hashCode need the same concrete
 * class, id and name, while checkEquivalent compares only names. With access type NONE, JAXB maps
 * only the two fields marked as attributes. clone makes a shallow copy of the fields.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The type of a field: an identifier and a type name.
 */
@XmlTransient
@XmlAccessorType(XmlAccessType.NONE)
public abstract class FieldTypeDefinition implements Cloneable, Serializable {

    @XmlAttribute
    private String id;

    @XmlAttribute
    private String name;

    public FieldTypeDefinition() {
    }

    public FieldTypeDefinition(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the name of this type as it is shown
     */
    public String getTypeName() {
        return name;
    }

    /**
     * @return true when the other type is the same type, whatever its identifier
     */
    public boolean checkEquivalent(FieldTypeDefinition other) {
        // Example: two types with ids a and b, both named string, are equivalent here but not
        // equal. A null other gives false.
        return other != null && Objects.equals(name, other.name);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the fields shallowly. The class implements Cloneable, so the
            // catch is not expected to run; if it does, it rethrows the exception unchecked.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FieldTypeDefinition other = (FieldTypeDefinition) o;
        return Objects.equals(id, other.id) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}

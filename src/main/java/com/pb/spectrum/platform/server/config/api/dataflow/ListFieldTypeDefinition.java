package com.pb.spectrum.platform.server.config.api.dataflow;

import java.util.Objects;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Describes a type that represents a list of other types. Currently the list must be a list of the same type
 */
@XmlRootElement(name = "listFieldType")
@XmlType(name = "ListFieldType")
public class ListFieldTypeDefinition extends FieldTypeDefinition {
    private static final String DEFAULT_NAME = "list";

    private FieldTypeDefinition type;

    public ListFieldTypeDefinition() {

    }

    /**
     * Creates a list type with the given item type
     *
     * @param id   the id of the field type definition
     * @param type the type of the items contained in the list
     */
    public ListFieldTypeDefinition(String id, FieldTypeDefinition type) {
        super(id, DEFAULT_NAME);
        this.type = type;
    }

    /**
     * Get the type of the items contained in the list
     *
     * @return the fields type
     */
    @XmlElementRefs({
            // The item type may be concrete, schema or another list, so lists can nest, for
            // example a list of lists.
            @XmlElementRef(type = ConcreteFieldTypeDefinition.class),
            @XmlElementRef(type = ListFieldTypeDefinition.class),
            @XmlElementRef(type = SchemaFieldTypeDefinition.class)
    })
    public FieldTypeDefinition getType() {
        return type;
    }

    public void setType(FieldTypeDefinition type) {
        this.type = type;
    }

    /**
     * Derived and not serialized. A list of lists of X reads "List of List of X"; with no item
     * type it falls back to the inherited name.
     */
    @XmlTransient
    @Override
    public String getTypeName() {
        return getType() == null ? super.getTypeName() : "List of " + getType().getTypeName();
    }

    @Override
    public boolean checkEquivalent(FieldTypeDefinition obj) {
        if (!super.checkEquivalent(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ListFieldTypeDefinition other = (ListFieldTypeDefinition) obj;
        if (type == null) {
            if (other.type != null)
                return false;
        } else if (!type.checkEquivalent(other.type))
            return false;
        return true;
    }

    @Override
    public Object clone() {
        // Deep copy: the item type is cloned too, so changing the clone's item type leaves this
        // one untouched. The constructor sets the default "list" name, which is then replaced with
        // this instance's name.
        FieldTypeDefinition aClone = new ListFieldTypeDefinition(this.getId(), this.getType() == null ? null : (FieldTypeDefinition) this.getType().clone());
        aClone.setName(this.getName());

        return aClone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ListFieldTypeDefinition that = (ListFieldTypeDefinition) o;
        return Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), type);
    }
}

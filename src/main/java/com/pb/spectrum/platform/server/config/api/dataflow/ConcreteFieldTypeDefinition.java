/*
 * A plain, instantiable field type made of an id and a name. The no-argument form names it
 * "string" and leaves the id null.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Concrete {@link FieldTypeDefinition}
 */
@XmlRootElement(name = "simpleFieldType")
@XmlType(name = "SimpleFieldType")
public class ConcreteFieldTypeDefinition extends FieldTypeDefinition
{
    private static final String STRING_FIELD_TYPE = "string";
    private static final String DEFAULT_TYPE = STRING_FIELD_TYPE;

    public ConcreteFieldTypeDefinition()
    {
        this(DEFAULT_TYPE);
    }

    public ConcreteFieldTypeDefinition(String name)
    {
        super(null, name);
    }

    public ConcreteFieldTypeDefinition(String id, String name)
    {
        super(id, name);
    }

    @Override
    public Object clone()
    {
         // Copies only the id and name, through the two-argument constructor rather than
         // Object.clone.
         return new ConcreteFieldTypeDefinition(getId(), getName());
    }
}

package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * Data entry class used to map data for jaxb
 */
@XmlType(name = "DataEntry")
public class DataEntry implements Serializable
{
    /**
     * Used as the key when DataMapEntry builds its map. If the same name appears twice, the later
     * value replaces the earlier one.
     */
    private String name;
    private ValueEntry value;

    /**
     * Get key name
     * @return key name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Set key name
     * @param name key name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Get ValueEntry related to key.
     * @return ValueEntry related to key.
     */
    @XmlElementRefs(
    {
        // Each subclass is written under its own root element name, so the XML records the value's
        // type. A new ValueEntry subclass must be added here and in ListEntry, or JAXB cannot bind
        // it in either place.
        @XmlElementRef(name = "data_map", type = DataMapEntry.class),
        @XmlElementRef(name = "list", type = ListEntry.class),
        @XmlElementRef(name = "stringValue", type = StringValueEntry.class),
        @XmlElementRef(name = "integerValue", type = IntegerValueEntry.class),
        @XmlElementRef(name = "longValue", type = LongValueEntry.class),
        @XmlElementRef(name = "floatValue", type = FloatValueEntry.class),
        @XmlElementRef(name = "doubleValue", type = DoubleValueEntry.class),
        @XmlElementRef(name = "booleanValue", type = BooleanValueEntry.class),
        @XmlElementRef(name = "bigDecimalValue", type = BigDecimalValueEntry.class),
        @XmlElementRef(name = "dateTimeValue", type = DateTimeValueEntry.class),
        @XmlElementRef(name = "dateValue", type = DateValueEntry.class),
        @XmlElementRef(name = "timeValue", type = TimeValueEntry.class)
    })
    public ValueEntry getValue()
    {
        return value;
    }

    /**
     * Set ValueEntry related to key.
     * @param value ValueEntry related to key.
     */
    public void setValue(ValueEntry value)
    {
        this.value = value;
    }
}

/*
 * Carries an ordered list of ValueEntry items for JAXB, where each item may be any of the listed
 * entry kinds, including nested lists and data maps, and turns it into a plain list of Java values
 * by calling value() on each item.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry class used for creating a list for marshalling
 */
@XmlType(name = "List")
@XmlRootElement(name = "list")
public class ListEntry extends ValueEntry
{
    private List<ValueEntry> items;

    /**
     * Get list entries
     * @return list entries
     */
    @XmlElementRefs(
    {
        // Maps each XML element name to its entry class so JAXB can pick the right subclass when
        // reading mixed items; a new ValueEntry subclass needs a line here and in DataEntry.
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
        @XmlElementRef(name = "timeValue", type = TimeValueEntry.class),
    })
    public List<ValueEntry> getItems()
    {
        return items;
    }

    /**
     * Set list entries
     * @param items list entries
     */
    public void setItems(List<ValueEntry> items)
    {
        this.items = items;
    }

    @Override
    public Object value()
    {
        // A missing list yields null, whereas DataMapEntry returns an empty map.
        if(items == null)
        {
            return null;
        }
        List<Object> values = new ArrayList<Object>();
        for(ValueEntry entry : items)
        {
            // Null items keep their slot as null, so a three-item list always gives three values
            // in the same order.
            values.add(entry != null ? entry.value() : null);
        }
        return values;
    }
}

package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry class used for creating a IntegerValue for marshalling
 */

@XmlType(name = "IntegerValue")
@XmlRootElement(name = "integerValue")
public class IntegerValueEntry extends ValueEntry
{
    private Integer value;

    /**
     * Create entry
     */
    public IntegerValueEntry() {}

    /**
     * Create entry
     */
    public IntegerValueEntry(Integer value)
    {
        this.value = value;
    }

    /**
     * Get value
     * @return value
     */
    public Integer getValue()
    {
        return value;
    }

    /**
     * Set value
     * @param value value
     */
    public void setValue(Integer value)
    {
        this.value = value;
    }

    @Override
    public Object value()
    {
        return value;
    }
}

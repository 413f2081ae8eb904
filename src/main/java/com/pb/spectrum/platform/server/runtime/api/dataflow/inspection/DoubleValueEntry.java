package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry class used for creating a DoubleValue for marshalling
 */

@XmlType(name = "DoubleValue")
@XmlRootElement(name = "doubleValue")
public class DoubleValueEntry extends ValueEntry
{
    private Double value;

    /**
     * Create entry
     */
    public DoubleValueEntry() {}

    /**
     * Create entry
     */
    public DoubleValueEntry(Double value)
    {
        this.value = value;
    }

    /**
     * Get value
     * @return value
     */
    public Double getValue()
    {
        return value;
    }

    /**
     * Set value
     * @param value value
     */
    public void setValue(Double value)
    {
        this.value = value;
    }

    @Override
    public Object value()
    {
        return value;
    }
}

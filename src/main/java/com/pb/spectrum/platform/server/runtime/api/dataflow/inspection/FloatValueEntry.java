package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry class used for creating a FloatValue for marshalling
 */

@XmlType(name = "FloatValue")
@XmlRootElement(name = "floatValue")
public class FloatValueEntry extends ValueEntry
{
    private Float value;

    /**
     * Create entry
     */
    public FloatValueEntry() {}

    /**
     * Create entry
     */
    public FloatValueEntry(Float value)
    {
        this.value = value;
    }

    /**
     * Get value
     * @return value
     */
    public Float getValue()
    {
        return value;
    }

    /**
     * Set value
     * @param value value
     */
    public void setValue(Float value)
    {
        this.value = value;
    }

    @Override
    public Object value()
    {
        return value;
    }
}

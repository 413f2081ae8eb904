package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry class used for creating a BooleanValue for marshalling
 */

@XmlType(name = "BooleanValue")
@XmlRootElement(name = "booleanValue")
public class BooleanValueEntry extends ValueEntry
{
    private Boolean value;

    /**
     * Create entry
     */
    public BooleanValueEntry() {}

    /**
     * Create entry
     */
    public BooleanValueEntry(Boolean value)
    {
        this.value = value;
    }

    /**
     * Get value
     * @return value
     */
    public Boolean getValue()
    {
        return value;
    }

    /**
     * Set value
     * @param value value
     */
    public void setValue(Boolean value)
    {
        this.value = value;
    }

    @Override
    public Object value()
    {
        return value;
    }
}

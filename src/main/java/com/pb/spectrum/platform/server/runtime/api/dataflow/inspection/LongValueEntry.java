package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry class used for creating a LongValue for marshalling
 */

@XmlType(name = "LongValue")
@XmlRootElement(name = "longValue")
public class LongValueEntry extends ValueEntry
{
    private Long value;

    /**
     * Create entry
     */
    public LongValueEntry() {}

    /**
     * Create entry
     */
    public LongValueEntry(Long value)
    {
        this.value = value;
    }

    /**
     * Get value
     * @return value
     */
    public Long getValue()
    {
        return value;
    }

    /**
     * Set value
     * @param value value
     */
    public void setValue(Long value)
    {
        this.value = value;
    }

    @Override
    public Object value()
    {
        return value;
    }
}

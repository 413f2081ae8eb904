package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry class used for creating a StringValue for marshalling
 */

@XmlType(name = "StringValue")
@XmlRootElement(name = "stringValue")
public class StringValueEntry extends ValueEntry
{
    private String value;

    /**
     * Create entry
     */
    public StringValueEntry() {}

    /**
     * Create entry
     */
    public StringValueEntry(String value)
    {
        this.value = value;
    }

    /**
     * Get value
     * @return value
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Set value
     * @param value value
     */
    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public Object value()
    {
        return value;
    }
}

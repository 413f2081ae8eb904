package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry class used for creating a BigDecimalValue for marshalling
 */

@XmlType(name = "BigDecimalValue")
@XmlRootElement(name = "bigDecimalValue")
public class BigDecimalValueEntry extends ValueEntry
{
    private BigDecimal value;

    /**
     * Create entry
     */
    public BigDecimalValueEntry() {}

    /**
     * Create entry
     */
    public BigDecimalValueEntry(BigDecimal value)
    {
        this.value = value;
    }

    /**
     * Get value
     * @return value
     */
    public BigDecimal getValue()
    {
        return value;
    }

    /**
     * Set value
     * @param value value
     */
    public void setValue(BigDecimal value)
    {
        this.value = value;
    }

    @Override
    public Object value()
    {
        return value;
    }
}

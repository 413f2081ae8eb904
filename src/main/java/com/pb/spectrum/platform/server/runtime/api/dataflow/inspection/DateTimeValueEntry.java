package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import com.pb.spectrum.api.datetime.DateTime;
import com.pb.spectrum.api.datetime.jaxb.DateTimeXmlAdapter;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Entry class used for creating a DateTime for marshalling
 */

@XmlType(name = "DateTimeValue")
@XmlRootElement(name = "dateTimeValue")
public class DateTimeValueEntry extends ValueEntry
{
    /**
     * Marshalled through DateTimeXmlAdapter as an xs:dateTime. The no-argument constructor lets
     * JAXB rebuild the entry, and it leaves this field null.
     */
    private DateTime dateTime;

    /**
     * Create entry
     */
    public DateTimeValueEntry() {}

    /**
     * Create entry
     */
    public DateTimeValueEntry(DateTime dateTime)
    {
        this.dateTime = dateTime;
    }

    /**
     * Get date time
     * @return date time
     */
    @XmlJavaTypeAdapter(value = DateTimeXmlAdapter.class)
    @XmlSchemaType(name = "dateTime", namespace = "http://www.w3.org/2001/XMLSchema")
    public DateTime getValue()
    {
        return dateTime;
    }

    /**
     * Set date time
     * @param dateTime date time
     */
    public void setValue(DateTime dateTime)
    {
        this.dateTime = dateTime;
    }

    @Override
    public Object value()
    {
        return dateTime;
    }
}

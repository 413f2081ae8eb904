package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import com.pb.spectrum.api.datetime.Date;
import com.pb.spectrum.api.datetime.jaxb.DateXmlAdapter;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Entry class used for creating a DateValue for marshalling
 */

@XmlType(name = "DateValue")
@XmlRootElement(name = "dateValue")
public class DateValueEntry extends ValueEntry
{
    /**
     * Marshalled through DateXmlAdapter as an xs:date. The no-argument constructor lets JAXB
     * rebuild the entry, and it leaves this field null.
     */
    private Date date;

    /**
     * Create entry
     */
    public DateValueEntry() {}

    /**
     * Create entry
     */
    public DateValueEntry(Date date)
    {
        this.date = date;
    }

    /**
     * Get date
     * @return date
     */
    @XmlJavaTypeAdapter(value = DateXmlAdapter.class)
    @XmlSchemaType(name = "date", namespace = "http://www.w3.org/2001/XMLSchema")
    public Date getValue()
    {
        return date;
    }

    /**
     * Set date
     * @param date date
     */
    public void setValue(Date date)
    {
        this.date = date;
    }

    @Override
    public Object value()
    {
        return date;
    }
}

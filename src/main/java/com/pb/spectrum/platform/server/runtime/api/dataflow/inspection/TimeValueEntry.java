package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import com.pb.spectrum.api.datetime.Time;
import com.pb.spectrum.api.datetime.jaxb.TimeXmlAdapter;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Entry class used for creating a TimeValue for marshalling
 */

@XmlType(name = "TimeValue")
@XmlRootElement(name = "timeValue")
public class TimeValueEntry extends ValueEntry
{
    /**
     * Marshalled through TimeXmlAdapter as an xs:time. The no-argument constructor lets JAXB
     * rebuild the entry, and it leaves this field null.
     */
    private Time time;

    /**
     * Create entry
     */
    public TimeValueEntry() {}

    /**
     * Create entry
     */
    public TimeValueEntry(Time time)
    {
        this.time = time;
    }

    /**
     * Get time
     * @return time
     */
    @XmlJavaTypeAdapter(value = TimeXmlAdapter.class)
    @XmlSchemaType(name = "time", namespace = "http://www.w3.org/2001/XMLSchema")
    public Time getValue()
    {
        return time;
    }

    /**
     * Set time
     * @param time time
     */
    public void setValue(Time time)
    {
        this.time = time;
    }

    @Override
    public Object value()
    {
        return time;
    }
}

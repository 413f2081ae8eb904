/*
 * Converts xs:time text to Time through LocalTime.parse and back through toString, passing null
 * through unchanged both ways.
 */
package com.pb.spectrum.api.datetime.jaxb;

import com.pb.spectrum.api.datetime.Time;

import java.time.LocalTime;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * JAXB adapter between {@link Time} and its xs:time text.
 */
public class TimeXmlAdapter extends XmlAdapter<String, Time> {

    @Override
    public Time unmarshal(String value) throws Exception {
        // LocalTime.parse takes ISO text such as 10:15 or 10:15:30; a trailing offset throws
        // DateTimeParseException.
        return value == null ? null : new Time(LocalTime.parse(value));
    }

    @Override
    public String marshal(Time value) throws Exception {
        return value == null ? null : value.toString();
    }
}

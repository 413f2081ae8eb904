/*
 * Converts xs:date text to Date through LocalDate.parse and back through Date.toString, passing
 * null through unchanged both ways.
 */
package com.pb.spectrum.api.datetime.jaxb;

import com.pb.spectrum.api.datetime.Date;

import java.time.LocalDate;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * JAXB adapter between {@link Date} and its xs:date text.
 */
public class DateXmlAdapter extends XmlAdapter<String, Date> {

    @Override
    public Date unmarshal(String value) throws Exception {
        // LocalDate.parse takes only the ISO yyyy-MM-dd form; a trailing offset or zone throws
        // DateTimeParseException.
        return value == null ? null : new Date(LocalDate.parse(value));
    }

    @Override
    public String marshal(Date value) throws Exception {
        return value == null ? null : value.toString();
    }
}

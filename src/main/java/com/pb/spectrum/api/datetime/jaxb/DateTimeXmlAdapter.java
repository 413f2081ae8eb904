/*
 * Converts xs:dateTime text to DateTime through LocalDateTime.parse and back through toString,
 * passing null through unchanged both ways.
 */
package com.pb.spectrum.api.datetime.jaxb;

import com.pb.spectrum.api.datetime.DateTime;

import java.time.LocalDateTime;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * JAXB adapter between {@link DateTime} and its xs:dateTime text.
 */
public class DateTimeXmlAdapter extends XmlAdapter<String, DateTime> {

    @Override
    public DateTime unmarshal(String value) throws Exception {
        // LocalDateTime.parse takes ISO text without an offset or zone; text that carries one
        // throws DateTimeParseException.
        return value == null ? null : new DateTime(LocalDateTime.parse(value));
    }

    @Override
    public String marshal(DateTime value) throws Exception {
        return value == null ? null : value.toString();
    }
}

package com.pb.spectrum.api.datetime;

import java.io.Serializable;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/** A time value of a Spectrum field. */
public class Time implements Serializable {

    private final LocalTime value;

    public Time(LocalTime value) {
        this.value = value;
    }

    /** @return the value in ISO-8601 form, as xs:time writes it */
    @Override
    public String toString() {
        // Seconds are always written, e.g. 09:05:00; a nonzero fraction follows with its trailing
        // zeros dropped.
        return value.format(DateTimeFormatter.ISO_LOCAL_TIME);
    }
}

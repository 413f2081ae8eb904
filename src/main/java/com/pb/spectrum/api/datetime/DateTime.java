package com.pb.spectrum.api.datetime;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** A date and time value of a Spectrum field. */
public class DateTime implements Serializable {

    private final LocalDateTime value;

    public DateTime(LocalDateTime value) {
        this.value = value;
    }

    /** @return the value in ISO-8601 form, as xs:dateTime writes it */
    @Override
    public String toString() {
        // Seconds are always written; a fraction follows only when nonzero, trailing zeros
        // dropped, e.g. 10:15:00.5.
        return value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}

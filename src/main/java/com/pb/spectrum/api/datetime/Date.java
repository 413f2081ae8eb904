package com.pb.spectrum.api.datetime;

import java.io.Serializable;
import java.time.LocalDate;

/** A date value of a Spectrum field. */
public class Date implements Serializable {

    private final LocalDate value;

    public Date(LocalDate value) {
        this.value = value;
    }

    /** @return the value in ISO-8601 form, as xs:date writes it */
    @Override
    public String toString() {
        return value.toString();
    }
}

package com.pb.spectrum.api.datetime;

import java.io.Serializable;

/** A date and time value of a Spectrum field. */
public class DateTime implements Serializable {
}

package com.pb.spectrum.api.datetime;

import java.io.Serializable;

/** A date value of a Spectrum field. */
public class Date implements Serializable {
}

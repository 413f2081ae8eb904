package com.pb.spectrum.api.datetime;

import java.io.Serializable;

/** A time value of a Spectrum field. */
public class Time implements Serializable {
}

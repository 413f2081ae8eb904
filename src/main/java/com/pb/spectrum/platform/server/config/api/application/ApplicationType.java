package com.pb.spectrum.platform.server.config.api.application;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * 
 * Enumeration of type of applications supported by Spectrum
 *
 */
@JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
public enum ApplicationType {

    /**
     * Serialised as its ordinal number, WEB 0 and DESKTOP 1, so reordering the constants changes
     * the JSON.
     */
    WEB,
    DESKTOP,
}

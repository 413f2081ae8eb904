package com.pb.spectrum.api.persistence.graph.query;

/**
 * The length of a variable length relationship in a pattern.
 */
public class Length {
}

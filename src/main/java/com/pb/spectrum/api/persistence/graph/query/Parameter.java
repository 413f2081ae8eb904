package com.pb.spectrum.api.persistence.graph.query;

/**
 * A parameter of a procedure call.
 */
public class Parameter {
}

/*
 * Empty abstract base type that operators and aggregate results take as their operand values.
 */
package com.pb.spectrum.api.persistence.graph.query;

public abstract class Operand {

}

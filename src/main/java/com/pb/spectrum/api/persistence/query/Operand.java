/*
 * Empty abstract base type for the two sides of clause comparisons.
 */
package com.pb.spectrum.api.persistence.query;

public abstract class Operand {
}

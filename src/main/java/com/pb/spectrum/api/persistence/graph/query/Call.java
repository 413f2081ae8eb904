/*
 * A graph statement subtype that adds no methods of its own.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Call extends GraphStatement {
}

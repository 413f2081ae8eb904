/*
 * A vertex handle with labels, chained properties, and a flag that tells whether it is only a
 * reference.
 */
package com.pb.spectrum.api.persistence.graph;

import com.pb.spectrum.api.persistence.graph.query.Property;

import java.util.Set;

public interface VertexRef extends Element {
    boolean isRef();

    Set<String> getLabels();

    VertexRef properties(Property... properties);
}

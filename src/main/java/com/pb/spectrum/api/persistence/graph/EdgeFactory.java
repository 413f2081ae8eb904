/*
 * Creates an edge between two vertex references, with or without a given id, with optional
 * properties.
 */
package com.pb.spectrum.api.persistence.graph;

import com.pb.spectrum.api.persistence.graph.query.Property;

public interface EdgeFactory {

    Edge edge(String label, VertexRef start, VertexRef end, Property... properties);

    Edge edge(Long id, String label, VertexRef start, VertexRef end, Property... properties);
}

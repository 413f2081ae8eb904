/*
 * A full vertex that can gain labels, list neighbouring vertex references and edges by direction
 * and an optional label, and add edges to another vertex in a given direction with optional
 * properties.
 */
package com.pb.spectrum.api.persistence.graph;

import com.pb.spectrum.api.persistence.graph.query.Property;

import java.util.Map;

public interface Vertex extends VertexRef {

    void addLabel(String label);

    Iterable<VertexRef> getVertices(Direction direction);

    Iterable<VertexRef> getVertices(String label, Direction direction);

    VertexRef getVertex(String label, Direction direction);

    Edge addEdge(String label, Direction direction, VertexRef other);

    Edge addEdge(String label, Direction direction, Map<String, Object> properties, VertexRef other);

    Iterable<Edge> getEdges(Direction direction);

    Iterable<Edge> getEdges(String label, Direction direction);

    /**
     * Narrows the return type so that chained property calls keep the Vertex type.
     */
    @Override
    Vertex properties(Property... properties);

}

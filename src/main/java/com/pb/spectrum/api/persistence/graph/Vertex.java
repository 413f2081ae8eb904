package com.pb.spectrum.api.persistence.graph;

import com.pb.spectrum.api.persistence.graph.query.Property;

import java.util.Map;

public interface Vertex extends VertexRef {

    void addLabel(String label);

    Iterable<VertexRef> getVertices(Direction out);

    Iterable<VertexRef> getVertices(String label, Direction direction);

    VertexRef getVertex(String label, Direction direction);

    Edge addEdge(String label, Direction out, VertexRef other);

    Edge addEdge(String label, Direction out, Map<String, Object> properties, VertexRef other);

    Iterable<Edge> getEdges(Direction outE);

    Iterable<Edge> getEdges(String label, Direction out);

    @Override
    Vertex properties(Property... properties);

}

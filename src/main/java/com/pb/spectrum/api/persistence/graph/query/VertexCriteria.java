package com.pb.spectrum.api.persistence.graph.query;

import com.pb.spectrum.api.persistence.graph.Direction;

public interface VertexCriteria extends ElementCriteria{
    EdgeCriteria relatesTo(Direction direction, String relationshipType, String... others);

    EdgeCriteria relatesTo(Direction direction, String relationshipType, Length length, String... others);

    EdgeCriteria getEdge();

    Long getId();

    VertexCriteria vertexProperties(Property... properties);

}

/*
 * One edge step of a pattern: it exposes the direction, an optional length and the vertex entry
 * that follows, and it adds either properties or the next vertex.
 */
package com.pb.spectrum.api.persistence.graph.query;

import com.pb.spectrum.api.persistence.graph.Direction;

public interface EdgeCriteria extends ElementCriteria {

    VertexCriteria vertex(Long id, String alias, String... labels);

    VertexCriteria vertex(String alias, String... labels);

    Direction getDirection();

    Length getLength();

    VertexCriteria getVertex();

    EdgeCriteria edgeProperties(Property... properties);
}

/*
 * Vertex pattern step: relatesTo leaves the vertex along an edge, with a direction, an alias, an
 * optional length and labels, and yields EdgeCriteria, while vertexProperties keeps the chain on
 * the vertex.
 */
package com.pb.spectrum.api.persistence.graph.query;

import com.pb.spectrum.api.persistence.graph.Direction;

public interface VertexCriteria extends ElementCriteria{
    EdgeCriteria relatesTo(Direction direction, String alias, String... labels);

    /**
     * Same as the shorter form, plus a Length for the edge pattern.
     */
    EdgeCriteria relatesTo(Direction direction, String alias, Length length, String... labels);

    EdgeCriteria getEdge();

    Long getId();

    VertexCriteria vertexProperties(Property... properties);

}

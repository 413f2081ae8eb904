/*
 * Builds full vertices from labels, optionally with an id, and builds vertex references from an
 * id, from labels, or from both.
 */
package com.pb.spectrum.api.persistence.graph;

public interface VertexFactory {

    Vertex vertex(String... labels);

    Vertex vertex(Long id, String... labels);

    VertexRef ref(Long id);

    VertexRef ref(Long id, String s, Object value, String... labels);

    VertexRef ref(String... labels);

}

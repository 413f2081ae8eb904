/*
 * Operates on a graph store: it runs statements as queries, as executions or as aggregate queries,
 * loads an element by id as a requested type, saves vertices and edges, removes edges, and manages
 * property indexes per label.
 */
package com.pb.spectrum.api.persistence.graph;

import com.pb.spectrum.api.persistence.graph.query.GraphAggregateResult;
import com.pb.spectrum.api.persistence.graph.query.GraphResult;
import com.pb.spectrum.api.persistence.graph.query.GraphStatement;

public interface Graph {
    GraphResult query(GraphStatement statement);

    GraphResult execute(GraphStatement statement);

    GraphAggregateResult aggregateQuery(GraphStatement statement);

    <T extends Element> T findById(Long id, Class<T> aClass);

    long save(Vertex vertex);

    long save(Edge edge);

    void remove(Edge edge);

    /**
     * The unique and sparse flags describe the index; dropIndex takes sparse but not unique.
     */
    void createIndex(String label, String property, boolean unique, boolean sparse);

    void dropIndex(String label, String property, boolean sparse);
}

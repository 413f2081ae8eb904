/*
 * Gives access to a graph, its vertex and edge factories, and a builder for graph statements.
 */
package com.pb.spectrum.api.persistence.graph;

import com.pb.spectrum.api.persistence.graph.query.GraphStatementBuilder;

public interface GraphProvider {

    String BEAN_NAME = "Platform.GraphProvider";

    Graph getGraph();

    VertexFactory getVertexFactory();

    EdgeFactory getEdgeFactory();

    GraphStatementBuilder getGraphStatementBuilder();
}

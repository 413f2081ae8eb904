/*
 * Starting points for graph statements: a match or optional match on vertex patterns, a create or
 * merge of a vertex or an edge under aliases, and a procedure call with parameters.
 */
package com.pb.spectrum.api.persistence.graph.query;

import com.pb.spectrum.api.persistence.graph.Edge;
import com.pb.spectrum.api.persistence.graph.VertexRef;

public interface GraphStatementBuilder {

    Match match(VertexCriteria... criteria);

    Match optionalMatch(VertexCriteria... criteria);

    Create create(String alias, VertexRef vertex);

    Create create(String alias, String label, String alias2, Edge edge);

    Merge merge(String alias1, VertexRef vertex);

    Merge merge(String alias, String aliasEdge, String alias2, Edge edge);

    Call call(String procedure, Parameter... parameters);
}

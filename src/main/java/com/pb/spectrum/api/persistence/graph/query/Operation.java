/*
 * Fluent step that creates or merges a vertex or an edge, given either a whole object or an id,
 * label and properties, or ends the chain through returnValue. Each create overload yields Create
 * and each merge overload yields Merge, so a write stays typed for its follow-up calls.
 */
package com.pb.spectrum.api.persistence.graph.query;

import com.pb.spectrum.api.persistence.graph.Edge;
import com.pb.spectrum.api.persistence.graph.Vertex;

public interface Operation extends GraphStatement{

    Create create(String alias, Vertex vertex);

    Create create(String alias, String id, String label, Property... properties);

    /**
     * Edge form links two aliases already bound earlier in the chain by the named relationship
     * type.
     */
    Create create(String sourceAlias, String relationshipType, String targetAlias, Edge edge);

    Merge merge(String alias, Vertex vertex);

    Merge merge(String alias, String id, String label, Property... properties);

    Merge merge(String sourceAlias, String relationshipType, String targetAlias, Edge edge);

    Return returnValue(Result... results);
}

/*
 * Common view of one pattern entry: its alias, label set, property map, and whether it is a vertex
 * or an edge.
 */
package com.pb.spectrum.api.persistence.graph.query;

import java.util.Map;
import java.util.Set;

public interface ElementCriteria extends MatchCriteria {

    String getAlias();

    Set<String> getLabels();

    Map<String, Object> getProperties();

    ElementCriteria.Type getType();

    enum Type {
        Vertex, Edge
    }

}

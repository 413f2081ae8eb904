/*
 * Aggregate query rows as alias-keyed maps that can be iterated in turn, plus the set of aliases.
 */
package com.pb.spectrum.api.persistence.graph.query;

import java.util.Map;
import java.util.Set;

public interface GraphAggregateResult extends Iterable<Map<String, Object>> {
    Set<String> aliases();
}

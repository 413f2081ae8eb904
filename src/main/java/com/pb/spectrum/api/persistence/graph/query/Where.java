/*
 * Combines Operation and Match, so after a filter the chain can either write or keep matching.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Where extends Operation, Match{
}

/*
 * Chains conditional property sets and onMatch calls, then returnValue moves the chain to Return.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface OnMergeSet extends GraphStatement{
    OnMergeSet conditionalSet(Operands.AliasOperand alias, Object value);

    OnMergeSet onMatch();

    Return returnValue(Result... results);

}

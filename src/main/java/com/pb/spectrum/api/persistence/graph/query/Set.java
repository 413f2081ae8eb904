/*
 * Chains set calls with a plain value or an operand, then returnValue moves the chain to Return.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Set extends GraphStatement{
    Set set(Operands.AliasOperand alias, Object value);

    Set set(Operands.AliasOperand alias, Operand value);

    Return returnValue(Result... results);
}

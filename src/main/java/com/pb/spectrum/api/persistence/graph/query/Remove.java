/*
 * Removes fields one call per field, then returnValue ends the chain with a plain GraphStatement.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Remove extends GraphStatement{
    Remove remove(Operands.FieldOperand field);

    GraphStatement returnValue(Result... results);
}

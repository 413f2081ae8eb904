/*
 * Merges set, delete, remove and foreach into one write step, overriding each chaining method to
 * return WriteGraphStatement. Writes of different kinds can then follow one another without
 * changing type.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface WriteGraphStatement extends Set, Delete, Remove, Foreach {
    @Override
    WriteGraphStatement set(Operands.AliasOperand alias, Object value);

    @Override
    WriteGraphStatement set(Operands.AliasOperand alias, Operand value);

    /**
     * Takes AliasResult items, so FieldResult values also fit here because that class extends
     * AliasResult.
     */
    WriteGraphStatement delete(boolean detach, Results.AliasResult... aliases);

    @Override
    WriteGraphStatement remove(Operands.FieldOperand field);

    @Override
    WriteGraphStatement foreach(String singletonAlias, String variableNamedCollection, GraphStatement subStatement);
}

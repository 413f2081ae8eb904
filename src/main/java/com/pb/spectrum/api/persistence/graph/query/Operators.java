/*
 * Static factory that is the public way to build Operator trees, since the node constructors are
 * package-private. Each method picks one operator constant and wraps its arguments in the matching
 * Operator subclass: and and or give composites, not wraps any node, isNull picks the alias or
 * field node by argument type, and the comparison methods give ComparisonOperator. String-taking
 * matchers first turn the text into an operand through Operands.value, so both sides of the node
 * are operands.
 */
package com.pb.spectrum.api.persistence.graph.query;

import com.pb.spectrum.api.persistence.graph.Direction;

public class Operators {
    /**
     * No count check: and() with no arguments gives a composite with an empty child list, and one
     * argument gives a one-child composite.
     */
    public static Operator and(Operator... operators){
        return new Operator.CompositeOperator(Operator.COMPARATOR_AND, operators);
    }

    public static Operator or(Operator... operators){
        return new Operator.CompositeOperator(Operator.COMPARATOR_OR, operators);
    }

    public static Operator not(Operator operator) { return new Operator.NotOperator(operator);}

    /**
     * Overloads resolve on the static argument type: a FieldOperand gives a FieldOperator, an
     * AliasOperand gives an AliasOperator.
     */
    public static Operator isNull(Operands.FieldOperand field){
        return new Operator.FieldOperator(field, Operator.IS_NULL);
    }

    public static Operator isNull(Operands.AliasOperand alias) {
        return new Operator.AliasOperator(alias, Operator.IS_NULL);
    }

    public static Operator eq(Operand operand, Operand value) {
        return new Operator.ComparisonOperator(operand, Operator.EQUAL, value);
    }

    public static Operator neq(Operand operand, Operand value) {
        return new Operator.ComparisonOperator(operand, Operator.NOT_EQUAL, value);
    }

    public static Operator lt(Operand operand, Operand value) {
        return new Operator.ComparisonOperator(operand, Operator.LESS_THAN, value);
    }

    public static Operator lte(Operand operand, Operand value) {
        return new Operator.ComparisonOperator(operand, Operator.LESS_THAN_EQUALS, value);
    }

    public static Operator gt(Operand operand, Operand value) {
        return new Operator.ComparisonOperator(operand, Operator.GREATER_THAN, value);
    }

    public static Operator gte(Operand operand, Operand value) {
        return new Operator.ComparisonOperator(operand, Operator.GREATER_THAN_EQUALS, value);
    }

    /**
     * The pattern string becomes a value operand, so regex(f, x) stores f, "=~" and
     * Operands.value(x).
     */
    public static Operator regex(Operand fieldOperand, String value){
        return new Operator.ComparisonOperator(fieldOperand, Operator.REGEX, Operands.value(value));
    }

    public static Operator startsWith(Operand fieldOperand, String value){
        return new Operator.ComparisonOperator(fieldOperand, Operator.STARTS_WITH, Operands.value(value));
    }

    public static Operator endsWith(Operand fieldOperand, String value){
        return new Operator.ComparisonOperator(fieldOperand, Operator.ENDS_WITH, Operands.value(value));
    }

    public static Operator contains(Operand fieldOperand, Operand valueOperand){
        return new Operator.ComparisonOperator(fieldOperand, Operator.CONTAINS, valueOperand);
    }

    /**
     * Wraps the string, then delegates to the Operand overload, so both forms build the same node
     * shape.
     */
    public static Operator contains(Operand fieldOperand, String value){
        return contains(fieldOperand, Operands.value(value));
    }

    /**
     * Same node type as eq, with IN as its operator text.
     */
    public static Operator in(Operand leftSide, Operand rightSide) {
        return new Operator.ComparisonOperator(leftSide, Operator.IN, rightSide);
    }

    /**
     * Two-argument form fixes the direction to Direction.OUTGOING.
     */
    public static Operator hasRelationship(Operands.AliasOperand alias, String relationshipType) {
        return new Operator.HasRelationshipOperator(alias, relationshipType, Direction.OUTGOING);
    }

    public static Operator hasRelationship(Operands.AliasOperand alias, String relationshipType, Direction direction) {
        return new Operator.HasRelationshipOperator(alias, relationshipType, direction);
    }
}

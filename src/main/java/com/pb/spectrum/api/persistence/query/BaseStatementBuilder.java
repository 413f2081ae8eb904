/*
 * Static factory methods that build Clause trees for statement filters. Comparison helpers pair a
 * left operand with a value operand and an operator string, while and/or gather clauses into
 * composite nodes. Each name-taking overload wraps the name with OperandBuilder.field and the
 * value with OperandBuilder.value, so it yields the same clause type as the operand overload.
 * Values that are the bind marker become placeholders, which Clause.getBindMarkerCount counts
 * later.
 */
package com.pb.spectrum.api.persistence.query;

public abstract class BaseStatementBuilder {

    // ********************* Clauses builder

    public static Clause.CompositeClause and(final Clause... clauses) {
        // A null or empty varargs array gives a composite with no children, which prints as ().
        return new Clause.AndClause(clauses);
    }

    public static Clause.CompositeClause or(final Clause... clauses) {
        return new Clause.OrClause(clauses);
    }

    /**
     * Builds field = value. The operand overload below skips the wrapping, so either side can be
     * any operand.
     */
    public static Clause eq(String name, Object value) {
        return new Clause.OperandClause(OperandBuilder.field(name), "=", OperandBuilder.value(value));
    }

    public static Clause eq(Operand leftSide, Operand value) {
        return new Clause.OperandClause(leftSide, "=", value);
    }

    public static Clause neq(String name, Object value) {
        return new Clause.OperandClause(OperandBuilder.field(name), "<>", OperandBuilder.value(value));
    }

    public static Clause neq(Operand leftSide, Operand value) {
        return new Clause.OperandClause(leftSide, "<>", value);
    }

    public static Clause lt(String name, Object value) {
        return new Clause.OperandClause(OperandBuilder.field(name), "<", OperandBuilder.value(value));
    }

    public static Clause lt(Operand leftSide, Operand value) {
        return new Clause.OperandClause(leftSide, "<", value);
    }

    public static Clause lte(String name, Object value) {
        return new Clause.OperandClause(OperandBuilder.field(name), "<=", OperandBuilder.value(value));
    }

    public static Clause lte(Operand leftSide, Operand value) {
        return new Clause.OperandClause(leftSide, "<=", value);
    }

    public static Clause gt(String name, Object value) {
        return new Clause.OperandClause(OperandBuilder.field(name), ">", OperandBuilder.value(value));
    }

    public static Clause gt(Operand leftSide, Operand value) {
        return new Clause.OperandClause(leftSide, ">", value);
    }

    public static Clause gte(String name, Object value) {
        return new Clause.OperandClause(OperandBuilder.field(name), ">=", OperandBuilder.value(value));
    }

    public static Clause gte(Operand leftSide, Operand value) {
        return new Clause.OperandClause(leftSide, ">=", value);
    }

    /**
     * The bounds stay raw objects rather than operands, so BetweenClause compares each one
     * directly against the bind marker.
     */
    public static Clause between(String name, Object leftValue, Object rightValue) {
        return new Clause.BetweenClause(OperandBuilder.field(name), leftValue, rightValue);
    }

    public static Clause between(Operand leftSide, Object leftValue, Object rightValue) {
        return new Clause.BetweenClause(leftSide, leftValue, rightValue);
    }

    public static Clause notBetween(String name, Object leftValue, Object rightValue) {
        return new Clause.NotBetweenClause(OperandBuilder.field(name), leftValue, rightValue);
    }

    public static Clause notBetween(Operand leftSide, Object leftValue, Object rightValue) {
        return new Clause.NotBetweenClause(leftSide, leftValue, rightValue);
    }

    public static Clause like(Operand leftOperand, Operand rightOperand) {
        return new Clause.LikeClause(leftOperand, rightOperand);
    }

    public static Clause like(Operand leftOperand, Object value) {
        // Only a bind marker or a String is accepted as a pattern. A ValueClause is unwrapped and
        // retried, so value("a%") acts like "a%". Anything else, null included, raises
        // IllegalArgumentException.
        if (value == Filterable.BIND_MARKER || value instanceof String) {
            return new Clause.LikeClause(leftOperand, OperandBuilder.value(value));
        } else if (value instanceof Clause.ValueClause) {
            final Object containedValue = ((Clause.ValueClause) value).getValue();
            return like(leftOperand, containedValue);
        } else {
            throw new IllegalArgumentException("Invalid value for 'like' clause");
        }
    }

    public static Clause like(String name, Object value) {
        return like(OperandBuilder.field(name), value);
    }

    public static Clause notLike(Operand leftOperand, Operand rightOperand) {
        return new Clause.NotLikeClause(leftOperand, rightOperand);
    }

    /**
     * Unlike like, notLike checks no value type: any object, null included, is wrapped as the
     * pattern.
     */
    public static Clause notLike(String leftOperand, Object rightOperand) {
        return notLike(OperandBuilder.field(leftOperand), OperandBuilder.value(rightOperand));
    }

    public static Clause notLike(Operand leftOperand, Object rightOperand) {
        return notLike(leftOperand, OperandBuilder.value(rightOperand));
    }

    public static Clause regex(Operand leftOperand, Operand value) {
        return new Clause.RegexClause(leftOperand, value);
    }

    public static Clause regex(Operand leftOperand, Object value) {
        // Uses the same rule as like: the pattern must be a String or a bind marker, possibly
        // wrapped in a ValueClause.
        if (value == Filterable.BIND_MARKER || value instanceof String) {
            return new Clause.RegexClause(leftOperand, OperandBuilder.value(value));
        } else if (value instanceof Clause.ValueClause) {
            final Object containedValue = ((Clause.ValueClause) value).getValue();
            return regex(leftOperand, containedValue);
        } else {
            throw new IllegalArgumentException("Invalid value for 'regex' clause");
        }
    }

    public static Clause regex(String name, Object value) {
        return regex(OperandBuilder.field(name), value);
    }

    /**
     * The values array goes to OperandBuilder.value as one argument.
     * OperandClause.getBindMarkerCount counts markers per element when a value operand holds an
     * Object[].
     */
    public static Clause in(String name, Object... values) {
        return new Clause.InClause(OperandBuilder.field(name), OperandBuilder.value(values));
    }

    public static Clause notin(String name, Object... values) {
        return new Clause.NotInClause(OperandBuilder.field(name), OperandBuilder.value(values));
    }

    /**
     * Null tests are plain OperandClause instances with op = or <> and a null value, so they count
     * no bind markers.
     */
    public static Clause isNull(String name) {
        return new Clause.OperandClause(OperandBuilder.field(name), "=", OperandBuilder.value(null));
    }

    public static Clause isNotNull(String name) {
        return new Clause.OperandClause(OperandBuilder.field(name), "<>", OperandBuilder.value(null));
    }

    /**
     * The boolean passed to ExistsClause is its negation flag: false for exists, true for
     * notExists.
     */
    public static Clause exists(String name) {
        return new Clause.ExistsClause(OperandBuilder.field(name), false);
    }

    public static Clause notExists(String name) {
        return new Clause.ExistsClause(OperandBuilder.field(name), true);
    }

    /**
     * contains and notContains share the operator CONTAINS and differ only in the not flag. They
     * build a plain NestedClause, not ContainsClause or NotContainsClause, and the latter's
     * operator is NOT CONTAINS.
     */
    public static Clause contains(String field, Clause subClause) {
        return new Clause.NestedClause(OperandBuilder.field(field), false, "CONTAINS", subClause);
    }

    public static Clause notContains(String field, Clause subClause) {
        return new Clause.NestedClause(OperandBuilder.field(field), true, "CONTAINS", subClause);
    }

    public static Clause containsText(String field, Clause subClause) {
        return new Clause.NestedClause(OperandBuilder.field(field), false, "CONTAINS TEXT", subClause);
    }

    public static Clause notContainsText(String field, Clause subClause) {
        return new Clause.NestedClause(OperandBuilder.field(field), true, "CONTAINS TEXT", subClause);
    }

    /**
     * Wraps a value so like and regex can unwrap it. The wrapper counts one bind marker when it
     * holds the marker.
     */
    public static Clause value(Object value) {
        return new Clause.ValueClause(value);
    }

    //********************* Clause's utils

    public static Object bindMarker() {
        // Returns the shared sentinel. Clause code compares it by identity, so only this instance
        // counts as a placeholder.
        return Filterable.BIND_MARKER;
    }

}

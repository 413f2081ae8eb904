/*
 * Sort key for query results: one field plus an ascending flag, built through the static orderBy
 * helpers and passed to Return.orderBy or With.orderByWith. Equality and hashing cover both parts.
 */
package com.pb.spectrum.api.persistence.graph.query;

import java.util.Objects;

public class OrderBy implements GraphStatement {
    /**
     * The true initializer is always replaced by the constructor argument; the default comes in
     * only through the single-argument orderBy.
     */
    private boolean ascending = true;
    private Operands.FieldOperand field;

    public OrderBy(Operands.FieldOperand field, boolean ascending) {
        this.ascending = ascending;
        this.field = field;
    }

    public boolean isAscending() {
        return ascending;
    }

    public Operands.FieldOperand getField() {
        return field;
    }

    public static OrderBy orderBy(Operands.FieldOperand field, boolean ascending){
        return new OrderBy(field, ascending);
    }

    /**
     * Single-argument form sorts ascending.
     */
    public static OrderBy orderBy(Operands.FieldOperand field){
        return orderBy(field, true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderBy orderBy = (OrderBy) o;
        return ascending == orderBy.ascending &&
                java.util.Objects.equals(field, orderBy.field);
    }

    @Override
    public int hashCode() {

        return java.util.Objects.hash(ascending, field);
    }

    @Override
    public String toString() {
        return "OrderBy{" +
                "fieldName='" + field + '\'' +
                ", ascending=" + ascending +
                '}';
    }
}

/*
 * Static factories build the operand objects of graph queries: an alias of the pattern, a field of
 * an alias, or a literal value. Each kind defines value equality and a text form, which is the
 * alias, alias.field, or the value itself. FieldOperand extends AliasOperand, so a field operand
 * also passes an instanceof test for an alias operand.
 */
package com.pb.spectrum.api.persistence.graph.query;

import java.util.Objects;

/**
 * Operands of the graph query model: an alias of the pattern, a field of an alias, or a value.
 */
public class Operands {

    public static AliasOperand alias(String alias) {
        return new AliasOperand(alias);
    }

    public static FieldOperand field(String alias, String field) {
        return new FieldOperand(alias, field);
    }

    /**
     * Returns the base type Operand, unlike the two factories above, so callers need a cast to
     * reach getValue.
     */
    public static Operand value(Object value) {
        return new ValueOperand(value);
    }

    public static class AliasOperand extends Operand {
        private String alias;

        /**
         * The constructors are package-private, so code outside this package builds operands
         * through the factories.
         */
        AliasOperand(String alias) {
            this.alias = alias;
        }

        public String getAlias() {
            return alias;
        }

        @Override
        public boolean equals(Object o) {
            // The exact class comparison keeps an AliasOperand from equaling a FieldOperand with
            // the same alias, which keeps equals symmetric with the subclass.
            return o != null && getClass() == o.getClass() && Objects.equals(alias, ((AliasOperand) o).alias);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(alias);
        }

        @Override
        public String toString() {
            return alias;
        }
    }

    public static class FieldOperand extends AliasOperand {
        private String field;

        FieldOperand(String alias, String field) {
            super(alias);
            this.field = field;
        }

        public String getField() {
            return field;
        }

        @Override
        public boolean equals(Object o) {
            // super.equals has already required the exact same class, so the cast to FieldOperand
            // cannot fail.
            return super.equals(o) && Objects.equals(field, ((FieldOperand) o).field);
        }

        @Override
        public int hashCode() {
            return Objects.hash(getAlias(), field);
        }

        @Override
        public String toString() {
            // field("p", "name") prints as p.name; a null field prints as p.null.
            return getAlias() + "." + field;
        }
    }

    public static class ValueOperand extends Operand {
        private Object value;

        ValueOperand(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            return o != null && getClass() == o.getClass() && Objects.equals(value, ((ValueOperand) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(value);
        }

        @Override
        public String toString() {
            // String.valueOf prints a null value as null instead of throwing.
            return String.valueOf(value);
        }
    }
}

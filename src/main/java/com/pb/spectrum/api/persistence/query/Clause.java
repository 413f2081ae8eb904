/*
 * Models a filter expression as a tree. Composite nodes join child clauses with AND or OR, field
 * clauses hold a left operand and an operator, and value or between nodes carry raw values. Every
 * node reports how many bind-marker placeholders it holds, with composite and nested nodes summing
 * their children, so callers can match the number of parameters. Composite toString joins the
 * children's own text with the operator inside parentheses.
 */
package com.pb.spectrum.api.persistence.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Clause {


    /**
     * Number of Filterable.BIND_MARKER occurrences within this clause and its descendants, found
     * by identity comparison.
     */
    public abstract int getBindMarkerCount();

    /**
     * Package-private base for clauses whose left side is an operand.
     */
    abstract static class FieldClause extends Clause {

        private Operand leftOperand;

        FieldClause(Operand leftOperand) {
            this.leftOperand = leftOperand;
        }

        public Operand getLeftOperand() {
            return leftOperand;
        }
    }

    public abstract static class CompositeClause extends Clause {

        private List<Clause> clauses;
        private String op;

        CompositeClause(String op, Clause... clauses) {
            this.op = op;
            this.clauses = new ArrayList<>();
            // A null varargs array yields an empty list rather than a failure. The list is mutable
            // so addClause can append to it later.
            if (clauses != null) {
                this.clauses.addAll(Arrays.asList(clauses));
            }
        }

        /**
         * Appends to the live list. getClauses returns that same list, so a change through either
         * one shows in the clause.
         */
        public void addClause(Clause clause) {
            clauses.add(clause);
        }

        public String getOp() {
            return op;
        }

        public List<Clause> getClauses() {
            return clauses;
        }

        @Override
        public int getBindMarkerCount() {
            // Sums the child counts recursively. For and(eq("a", marker), or(lt("b", marker),
            // gt("c", 5))) this gives 1 + (1 + 0) = 2.
            int bindMarkerCount = 0;
            for (Clause clause : clauses) {
                bindMarkerCount += clause.getBindMarkerCount();
            }
            return bindMarkerCount;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("(");
            if (clauses != null) {
                // The separator goes before every clause but the first, so children printing as x
                // and y give (x AND y), and no children give ().
                boolean needOperator = false;
                for (Clause clause : clauses) {
                    if (needOperator) {
                        sb.append(" ").append(op).append(" ");
                    }
                    sb.append(clause);
                    needOperator = true;
                }
            }
            sb.append(")");
            return sb.toString();
        }
    }

    public static class AndClause extends CompositeClause {
        AndClause(Clause... clauses) {
            super("AND", clauses);
        }
    }

    public static class OrClause extends CompositeClause {
        OrClause(Clause... clauses) {
            super("OR", clauses);
        }
    }

    public static class OperandClause extends FieldClause {

        private String op;
        private Operand rightOperand;

        OperandClause(Operand leftOperand, String op, Operand rightOperand) {
            super(leftOperand);
            this.op = op;
            this.rightOperand = rightOperand;
        }

        public String getOp() {
            return op;
        }

        public Operand getRightOperand() {
            return rightOperand;
        }

        @Override
        public int getBindMarkerCount() {
            int bindMarkerCount = 0;
            final Operand rightOperand = this.rightOperand;
            // Only a value operand on the right is inspected; any other right operand counts zero.
            if (rightOperand instanceof ValueOperand) {
                final Object value = ((ValueOperand) rightOperand).getValue();
                // An Object[] value is scanned element by element, and any other value, null
                // included, is treated as a one-element array. For values {marker, 3, marker} the
                // count is 2.
                for (Object v : value instanceof Object[] ? (Object[]) value : new Object[]{value}) {
                    bindMarkerCount += v == Filterable.BIND_MARKER ? 1 : 0;
                }
            }
            return bindMarkerCount;
        }

        @Override
        public String toString() {
            return getLeftOperand() + " " + op + " " + rightOperand;
        }
    }

    public static class NestedClause extends FieldClause {

        private boolean not;
        private String op;
        private Clause clause;

        NestedClause(Operand operand, boolean not, String op, Clause clause) {
            super(operand);
            this.not = not;
            this.op = op;
            this.clause = clause;
        }

        @Override
        public int getBindMarkerCount() {
            // Delegates to the nested clause; a null nested clause throws NullPointerException
            // here.
            return clause.getBindMarkerCount();
        }

        public boolean isNot() {
            return not;
        }

        public String getOp() {
            return op;
        }

        public Clause getClause() {
            return clause;
        }

        @Override
        public String toString() {
            return "NestedClause{" +
                    "operand='" + getLeftOperand() + '\'' +
                    ", op='" + op + '\'' +
                    ", clause=" + clause +
                    '}';
        }

    }

    public static class ExistsClause extends FieldClause {

        private boolean not;

        ExistsClause(Operand leftOperand, boolean not) {
            super(leftOperand);
            this.not = not;
        }

        public boolean isNot() {
            return not;
        }

        @Override
        public int getBindMarkerCount() {
            // Existence checks take no value, so they never add a bind marker.
            return 0;
        }
    }

    /**
     * IN and NOT IN reuse OperandClause, so their marker counts follow its array handling.
     */
    public static class InClause extends OperandClause {
        InClause(Operand leftSide, Operand value) {
            super(leftSide, "IN", value);
        }
    }

    public static class NotInClause extends OperandClause {
        NotInClause(Operand leftSide, Operand value) {
            super(leftSide, "NOT IN", value);
        }
    }

    public static class BetweenClause extends Clause {
        protected Operand leftSide;
        protected Object fromValue;
        protected Object toValue;

        BetweenClause(Operand leftSide, Object fromValue, Object toValue) {
            this.leftSide = leftSide;
            this.fromValue = fromValue;
            this.toValue = toValue;
        }

        public Operand getLeftSide() {
            return leftSide;
        }

        public Object getFromValue() {
            return fromValue;
        }

        public Object getToValue() {
            return toValue;
        }

        @Override
        public int getBindMarkerCount() {
            // Each bound is checked by identity against the marker, giving 0, 1 or 2. Bounds are
            // not looked into, so a marker inside an array bound is not counted.
            int bindMarkerCount = 0;
            if (fromValue == Filterable.BIND_MARKER) {
                bindMarkerCount++;
            }
            if (toValue == Filterable.BIND_MARKER) {
                bindMarkerCount++;
            }
            return bindMarkerCount;
        }

        @Override
        public String toString() {
            return getLeftSide() + " between " + fromValue + " and " + toValue;
        }
    }

    /**
     * Keeps the count and getters of BetweenClause and changes only the rendered keyword.
     */
    public static class NotBetweenClause extends BetweenClause {
        NotBetweenClause(Operand leftSide, Object fromValue, Object toValue) {
            super(leftSide, fromValue, toValue);
        }

        @Override
        public String toString() {
            return getLeftSide() + " not between " + fromValue + " and " + toValue;
        }
    }

    public static class ContainsClause extends NestedClause {
        static final String OPERATOR = "CONTAINS";

        ContainsClause(Operand operand, Clause clause) {
            // The not flag is fixed by the class: false here, true in NotContainsClause.
            super(operand, false, OPERATOR, clause);
        }
    }

    public static class NotContainsClause extends NestedClause {
        static final String OPERATOR = "NOT CONTAINS";

        public NotContainsClause(Operand operand, Clause clause) {
            super(operand, true, OPERATOR, clause);
        }
    }

    public static class LikeClause extends OperandClause {
        static final String OPERATOR = "LIKE";

        LikeClause(Operand leftOperand, Operand rightOperand) {
            // Passes the literal LIKE, which equals its OPERATOR constant.
            super(leftOperand, "LIKE", rightOperand);
        }
    }

    public static class NotLikeClause extends OperandClause {
        static final String OPERATOR = "NOT LIKE";

        NotLikeClause(Operand leftOperand, Operand rightOperand) {
            super(leftOperand, OPERATOR, rightOperand);
        }
    }

    public static class RegexClause extends OperandClause {
        static final String OPERATOR = "=~";

        RegexClause(Operand leftOperand, Operand rightOperand) {
            super(leftOperand, OPERATOR, rightOperand);
        }
    }

    public static class ValueClause extends Clause {

        private Object value;

        /**
         * Holds a raw value that setValue can change. Like and regex in BaseStatementBuilder
         * unwrap it before checking the value type.
         */
        public ValueClause(Object value) {
            this.value = value;
        }

        @Override
        public int getBindMarkerCount() {
            // One marker only when the held value is the sentinel itself.
            return value == Filterable.BIND_MARKER ? 1 : 0;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}

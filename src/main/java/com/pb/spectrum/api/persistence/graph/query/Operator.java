/*
 * Builds the nodes of filter predicate trees: each nested subclass stores its operands and one
 * operator or comparator string taken from the constants here, and exposes them through getters so
 * other code can read the tree back. Constructors are package-private, so callers outside this
 * package build nodes through the Operators factory. CompositeOperator and NotOperator hold other
 * nodes, which lets trees nest to any depth. Every subclass defines value equality over all its
 * fields with an exact class check, so two structurally identical filters compare equal and hash
 * alike.
 */
package com.pb.spectrum.api.persistence.graph.query;

import com.pb.spectrum.api.persistence.graph.Direction;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class Operator {
    /**
     * Operator text stored in the nodes; package-private, so only classes in this package, such as
     * Operators, can pick one.
     */
    final static String EQUAL = "=";
    final static String NOT_EQUAL = "<>";
    final static String LESS_THAN = "<";
    final static String LESS_THAN_EQUALS = "<=";
    final static String GREATER_THAN = ">";
    final static String GREATER_THAN_EQUALS = ">=";
    final static String REGEX = "=~";
    final static String STARTS_WITH = "STARTS WITH";
    final static String ENDS_WITH = "ENDS WITH";
    final static String CONTAINS = "CONTAINS";
    final static String IN = "IN";
    /**
     * Joiners stored as CompositeOperator's comparator rather than as a comparison's operator
     * field; Operators.and and Operators.or are where they are chosen.
     */
    final static String COMPARATOR_AND = "AND";
    final static String COMPARATOR_OR = "OR";
    /**
     * Unary test with no right-hand side, so it is stored in AliasOperator or FieldOperator, which
     * hold just one operand.
     */
    final static String IS_NULL = "IS NULL";

    /**
     * Binary test stored as leftSide, operator, rightSide; for example eq(a, b) stores a, "=", b.
     * Operators also builds this type for IN, CONTAINS, regex, starts-with and ends-with, so
     * readers tell these apart only by getOperator.
     */
    public static class ComparisonOperator extends Operator{
        private Operand leftSide;
        private String operator;
        private Operand rightSide;

        ComparisonOperator(Operand leftSide, String operator, Operand right){
            this.leftSide = leftSide;
            this.operator = operator;
            this.rightSide = right;
        }

        public Operand getLeftSide() {
            return leftSide;
        }

        public String getOperator() {
            return operator;
        }

        public Operand getRightSide() {
            return rightSide;
        }

        /**
         * Value equality over all three parts with an exact class match: null parts equal null
         * parts, and an instance of any subclass never equals one of this class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ComparisonOperator that = (ComparisonOperator) o;
            return Objects.equals(leftSide, that.leftSide) &&
                    Objects.equals(operator, that.operator) &&
                    Objects.equals(rightSide, that.rightSide);
        }

        @Override
        public int hashCode() {

            return Objects.hash(leftSide, operator, rightSide);
        }

        /**
         * The right side is printed under the label value, not rightSide.
         */
        @Override
        public String toString() {
            return "ComparisonOperator{" +
                    "leftSide='" + leftSide + '\'' +
                    ", operator='" + operator + '\'' +
                    ", value=" + rightSide +
                    '}';
        }
    }

    /**
     * Unary test on a whole alias, for example Operators.isNull(alias) gives alias with IS NULL.
     */
    public static class AliasOperator extends Operator{
        private Operands.AliasOperand alias;
        private String operator;

        AliasOperator(Operands.AliasOperand alias, String operator){
            this.alias = alias;
            this.operator = operator;
        }

        public Operands.AliasOperand getAlias() {
            return alias;
        }

        public String getOperator() {
            return operator;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AliasOperator that = (AliasOperator) o;
            return Objects.equals(alias, that.alias) &&
                    Objects.equals(operator, that.operator);
        }

        @Override
        public int hashCode() {

            return Objects.hash(alias, operator);
        }

        @Override
        public String toString() {
            return "AliasOperator{" +
                    "alias=" + alias +
                    ", operator='" + operator + '\'' +
                    '}';
        }
    }

    /**
     * Field counterpart of AliasOperator; Operators.isNull with a FieldOperand builds one with IS
     * NULL.
     */
    public static class FieldOperator extends Operator{
        private Operands.FieldOperand field;
        private String operator;

        FieldOperator(Operands.FieldOperand field, String operator){
            this.field = field;
            this.operator = operator;
        }

        public Operands.FieldOperand getField() {
            return field;
        }

        public String getOperator() {
            return operator;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FieldOperator that = (FieldOperator) o;
            return Objects.equals(field, that.field) &&
                    Objects.equals(operator, that.operator);
        }

        @Override
        public int hashCode() {

            return Objects.hash(field, operator);
        }

        @Override
        public String toString() {
            return "FieldOperator{" +
                    "field=" + field +
                    ", operator='" + operator + '\'' +
                    '}';
        }
    }

    /**
     * Holds two operands and no operator string, so the class itself identifies the test;
     * Operators.in builds a ComparisonOperator with IN rather than this type.
     */
    public static class InOperator extends Operator{
        private Operand leftSide;
        private Operand rightSide;

        InOperator(Operand left, Operand right){
            this.leftSide = left;
            this.rightSide = right;
        }

        public Operand getLeftSide() {
            return leftSide;
        }

        public Operand getRightSide() {
            return rightSide;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            InOperator that = (InOperator) o;
            return Objects.equals(leftSide, that.leftSide) &&
                    Objects.equals(rightSide, that.rightSide);
        }

        @Override
        public int hashCode() {

            return Objects.hash(leftSide, rightSide);
        }

        @Override
        public String toString() {
            return "InOperator{" +
                    "leftSide=" + leftSide +
                    ", rightSide=" + rightSide +
                    '}';
        }
    }

    /**
     * Joins child operators with one comparator; children can be composites too, so and(a, or(b,
     * c)) gives a two-level tree whose inner node has two children.
     */
    public static class CompositeOperator extends Operator{
        private String comparator;
        private List<Operator> operators;

        CompositeOperator(String comparator, Operator... operators){
            this.comparator = comparator;
            // Arrays.asList wraps the varargs array without copying: the list is fixed-size, so
            // add or remove throws UnsupportedOperationException, zero children give an empty
            // list, and an explicit null array throws NullPointerException.
            this.operators = Arrays.asList(operators);
        }

        public String getComparator() {
            return comparator;
        }

        public List<Operator> getOperators() {
            return operators;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // List equality is ordered element by element, so and(a, b) does not equal and(b, a).
            CompositeOperator that = (CompositeOperator) o;
            return java.util.Objects.equals(comparator, that.comparator) &&
                    java.util.Objects.equals(operators, that.operators);
        }

        @Override
        public int hashCode() {

            return java.util.Objects.hash(comparator, operators);
        }

        @Override
        public String toString() {
            return "CompositeOperator{" +
                    "comparator='" + comparator + '\'' +
                    ", operators=" + operators +
                    '}';
        }
    }

    /**
     * Negates one wrapped node, which can be any operator, including a composite.
     */
    public static class NotOperator extends Operator{
        private Operator operator;

        NotOperator(Operator operator){
            this.operator = operator;
        }

        public Operator getOperator() {
            return operator;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NotOperator that = (NotOperator) o;
            return java.util.Objects.equals(operator, that.operator);
        }

        @Override
        public int hashCode() {

            return java.util.Objects.hash(operator);
        }

        @Override
        public String toString() {
            return "NotOperator{" +
                    "operator=" + operator +
                    '}';
        }
    }

    /**
     * Tests the aliased element for a relationship of the given type in the given direction; the
     * two-argument Operators.hasRelationship fixes the direction to OUTGOING.
     */
    public static class HasRelationshipOperator extends Operator{
        private Operands.AliasOperand alias;
        private String relationshipType;
        private Direction direction;

        HasRelationshipOperator(Operands.AliasOperand alias, String relationshipType, Direction direction){
            this.alias = alias;
            this.relationshipType = relationshipType;
            this.direction = direction;
        }

        public Operands.AliasOperand getAlias() {
            return alias;
        }

        public String getRelationshipType() {
            return relationshipType;
        }

        public Direction getDirection() {
            return direction;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            HasRelationshipOperator that = (HasRelationshipOperator) o;
            return Objects.equals(alias, that.alias) &&
                    Objects.equals(relationshipType, that.relationshipType) &&
                    direction == that.direction;
        }

        @Override
        public int hashCode() {

            return Objects.hash(alias, relationshipType, direction);
        }

        @Override
        public String toString() {
            return "HasRelationshipOperator{" +
                    "alias=" + alias +
                    ", relationshipType='" + relationshipType + '\'' +
                    ", direction=" + direction +
                    '}';
        }
    }
}

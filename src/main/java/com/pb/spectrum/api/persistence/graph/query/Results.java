/*
 * Static factory and concrete types for query projections: alias, collect, id, labels, field and
 * aggregate results, each built through a static method here and named through as. Every type
 * stores its inputs plus an optional output name, which as writes in place before returning the
 * same instance, so naming mutates rather than copies. Aggregates pair a CalculationType with an
 * operand, and the no-argument count uses a null operand. Each type defines value equality with an
 * exact class check that includes the output name, so naming an item changes its equality and hash
 * code.
 */
package com.pb.spectrum.api.persistence.graph.query;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Results {
    /**
     * The six kinds an AggregateResult can carry; min, max, avg and sum take a field, while
     * distinct and count accept any operand.
     */
    public static enum CalculationType{
        MIN, MAX, AVG, SUM, DISTINCT, COUNT;
    }

    public static AliasResult alias(String alias){
        return new AliasResult(alias);
    }

    public static CollectResult collect(AliasResult... aliases) {
        return new CollectResult(aliases);
    }

    public static Result id(String alias){
        return new IdResult(alias);
    }

    public static Result labels(String alias){
        return new LabelResult(alias);
    }

    public static Result field(String alias, String fieldName){
        return new FieldResult(alias, fieldName);
    }

    public static Result min(Operands.FieldOperand field){
        return new AggregateResult(CalculationType.MIN, field);
    }

    public static Result max(Operands.FieldOperand field){
        return new AggregateResult(CalculationType.MAX, field);
    }

    public static Result avg(Operands.FieldOperand field){
        return new AggregateResult(CalculationType.AVG, field);
    }

    public static Result sum(Operands.FieldOperand field){
        return new AggregateResult(CalculationType.SUM, field);
    }

    public static Result distinct(Operand operand){
        return new AggregateResult(CalculationType.DISTINCT, operand);
    }

    /**
     * A null operand marks the no-argument count; equality treats it like any other null, so two
     * count() results stay equal unless named differently.
     */
    public static Result count(){
        return new AggregateResult(CalculationType.COUNT, null);
    }

    public static Result count(Operand operand){
        return new AggregateResult(CalculationType.COUNT, operand);
    }

    /**
     * Returns a whole aliased element; its output name is null until as is called.
     */
    public static class AliasResult implements Result{
        private String alias;
        private String as;

        AliasResult(String alias){
            this.alias = alias;
        }

        /**
         * Mutates this instance and returns it, which changes equals and hashCode; name an item
         * before using it as a key in a hash-based set or map.
         */
        @Override
        public Result as(String as) {

            this.as = as;

            return this;
        }

        public String getAlias() {
            return alias;
        }

        @Override
        public String getAs() {
            return as;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AliasResult that = (AliasResult) o;
            return java.util.Objects.equals(alias, that.alias) &&
                    java.util.Objects.equals(as, that.as);
        }

        @Override
        public int hashCode() {

            return java.util.Objects.hash(alias, as);
        }

        @Override
        public String toString() {
            return "AliasResult{" +
                    "alias='" + alias + '\'' +
                    ", as='" + as + '\'' +
                    '}';
        }
    }

    /**
     * Gathers several aliased results into one projection under a single output name.
     */
    public static class CollectResult implements Result{
        private List<AliasResult> results;
        private String as;

        /**
         * Arrays.asList keeps the varargs array without copying and gives a fixed-size list; a
         * call with no arguments gives an empty list.
         */
        CollectResult(AliasResult... results){
            this.results = Arrays.asList(results);
        }

        @Override
        public Result as(String as) {
            this.as = as;

            return this;
        }

        @Override
        public String getAs() {
            return as;
        }

        public List<AliasResult> getResults() {
            return results;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CollectResult that = (CollectResult) o;
            // List equality is ordered, so collect(a, b) and collect(b, a) are not equal.
            return java.util.Objects.equals(as, that.as) &&
                    java.util.Objects.equals(results, that.results);
        }

        @Override
        public int hashCode() {

            return java.util.Objects.hash(as, results);
        }

        @Override
        public String toString() {
            return "CollectResult{" +
                    "as='" + as + '\'' +
                    ", results=" + results +
                    '}';
        }
    }

    /**
     * Returns the identifier of the aliased element rather than the element itself.
     */
    public static class IdResult implements Result{
        private String alias;
        private String as;

        IdResult(String alias){
            this.alias = alias;
        }

        @Override
        public Result as(String as) {
            this.as = as;

            return this;
        }

        public String getAlias() {
            return alias;
        }

        @Override
        public String getAs() {
            return as;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            IdResult idResult = (IdResult) o;
            return java.util.Objects.equals(alias, idResult.alias) &&
                    java.util.Objects.equals(as, idResult.as);
        }

        @Override
        public int hashCode() {

            return java.util.Objects.hash(alias, as);
        }

        @Override
        public String toString() {
            return "IdResult{" +
                    "alias='" + alias + '\'' +
                    ", as='" + as + '\'' +
                    '}';
        }
    }

    /**
     * Returns the labels of the aliased element, stored and compared the same way as IdResult.
     */
    public static class LabelResult implements Result{

        private String alias;
        private String as;

        LabelResult(String alias){
            this.alias = alias;
        }

        @Override
        public Result as(String as) {
            this.as = as;

            return this;
        }

        public String getAlias() {
            return alias;
        }

        @Override
        public String getAs() {
            return as;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LabelResult that = (LabelResult) o;
            return java.util.Objects.equals(alias, that.alias) &&
                    java.util.Objects.equals(as, that.as);
        }

        @Override
        public int hashCode() {

            return java.util.Objects.hash(alias, as);
        }

        @Override
        public String toString() {
            return "LabelResult{" +
                    "alias='" + alias + '\'' +
                    ", as='" + as + '\'' +
                    '}';
        }
    }

    /**
     * Returns one named field of an aliased element; because it extends AliasResult, it fits
     * wherever an AliasResult is expected, such as collect or delete.
     */
    public static class FieldResult extends AliasResult{
        private String fieldName;
        /**
         * Hides AliasResult's own as field; the overrides of as and getAs touch only this one, so
         * the parent's field stays null on instances of this class.
         */
        private String as;

        FieldResult(String alias, String fieldName){
            super(alias);
            this.fieldName = fieldName;
        }

        @Override
        public Result as(String as) {
            this.as = as;

            return this;
        }

        public String getFieldName() {
            return fieldName;
        }

        @Override
        public String getAs() {
            return as;
        }

        /**
         * super.equals compares the alias and the parent's name, which stays null here, then this
         * compares field name and this class's name; the exact class check means a FieldResult
         * never equals an AliasResult with the same alias.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;
            FieldResult that = (FieldResult) o;
            return java.util.Objects.equals(fieldName, that.fieldName) &&
                    java.util.Objects.equals(as, that.as);
        }

        @Override
        public int hashCode() {

            // Folds in the parent hash, so the alias counts toward the hash just as it does toward
            // equals.
            return java.util.Objects.hash(super.hashCode(), fieldName, as);
        }

        @Override
        public String toString() {
            return "FieldResult{" +
                    "fieldName='" + fieldName + '\'' +
                    ", as='" + as + '\'' +
                    '}';
        }
    }

    /**
     * Applies one CalculationType to an operand; for example, max(f).as("m") stores MAX, f and m.
     */
    public static class AggregateResult implements Result{
        private CalculationType calculationType;
        private Operand operand;
        private String as;

        /**
         * Package-private; built only through min, max, avg, sum, distinct and count, which fix
         * the calculation type.
         */
        AggregateResult(CalculationType calculationType, Operand operand){
            this.calculationType = calculationType;
            this.operand = operand;
        }

        @Override
        public Result as(String as) {
            this.as = as;
            return this;
        }


        public CalculationType getCalculationType() {
            return calculationType;
        }

        public Operand getOperand() {
            return operand;
        }

        @Override
        public String getAs() {
            return as;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AggregateResult that = (AggregateResult) o;
            return calculationType == that.calculationType &&
                    java.util.Objects.equals(operand, that.operand) &&
                    java.util.Objects.equals(as, that.as);
        }

        @Override
        public int hashCode() {

            return java.util.Objects.hash(calculationType, operand, as);
        }

        @Override
        public String toString() {
            return "AggregateResult{" +
                    "calculationType=" + calculationType +
                    ", operand=" + operand +
                    ", as='" + as + '\'' +
                    '}';
        }
    }


}

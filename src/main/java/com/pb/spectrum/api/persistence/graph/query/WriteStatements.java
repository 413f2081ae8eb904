package com.pb.spectrum.api.persistence.graph.query;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * <p>
 * Writer-related statements representation for graph query model.
 * This holder class hasn't own functionality - only gathers statement classes and their factory methods.
 * </p>
 *
 */
public class WriteStatements {

    /**
     * Foreach statement
     */
    public static class ForeachStatement implements GraphStatement {
        /**
         * Collection reference in the form '${variable_name}', as described on the foreach
         * factory.
         */
        private String collection;
        private String alias; //alias for substitutor
        private GraphStatement statement;

        /**
         * Package-private; callers build instances through WriteStatements.foreach.
         */
        ForeachStatement(String collection, String alias, GraphStatement statement) {
            this.collection = collection;
            this.alias = alias;
            this.statement = statement;
        }

        public String getCollection() {
            return collection;
        }

        public String getAlias() {
            return alias;
        }

        public GraphStatement getStatement() {
            return statement;
        }

        /**
         * Compares with getClass(), so a subclass instance never equals a ForeachStatement with
         * the same fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ForeachStatement that = (ForeachStatement) o;
            return Objects.equals(collection, that.collection) && Objects.equals(alias, that.alias) && Objects
                    .equals(statement, that.statement);
        }

        @Override
        public int hashCode() {
            return Objects.hash(collection, alias, statement);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("ForeachStatement{");
            sb.append("collection='").append(collection).append('\'');
            sb.append(", alias='").append(alias).append('\'');
            sb.append(", statement=").append(statement);
            sb.append('}');
            return sb.toString();
        }

    }

    public static class DeleteStatement implements GraphStatement {
        private boolean detach;
        private Set<Results.AliasResult> results;

        /**
         * The set is stored as given; the delete factory passes a fresh HashSet.
         */
        public DeleteStatement(boolean detach, Set<Results.AliasResult> results) {
            this.detach = detach;
            this.results = results;
        }

        public boolean isDetach() {
            return detach;
        }

        public Set<Results.AliasResult> getResults() {
            return results;
        }

        /**
         * Two deletes with the same aliases but different detach flags are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DeleteStatement that = (DeleteStatement) o;
            return detach == that.detach && Objects.equals(results, that.results);
        }

        @Override
        public int hashCode() {
            return Objects.hash(detach, results);
        }

        @Override
        public String toString() {
            return "DeleteStatement{results=" + results + '}';
        }
    }

    /**
     * Creates foreach statement.
     * <pre>
     * // Example of foreach statement:
     * foreach('${rows}', 'row', create(n(labels: '1'), p(k1: 'v1', k2: p('k2', 'row')), p(1)
     * </pre>
     * @param collection collection to iterate in form '${variable_name}'
     * @param alias alias-object which will be used for substitution clause values in subStatement statement
     * @param subStatement nested statement
     * @return foreach statement instance
     */
    public static ForeachStatement foreach(String collection, String alias, GraphStatement subStatement) {
        return new ForeachStatement(collection, alias, subStatement);
    }

    /**
     * Creates delete statement.
     *
     * @param detach should detach relations before deletion
     * @param results array of results to delete
     * @return delete statement instance
     * @see Results
     */
    public static DeleteStatement delete(boolean detach, Results.AliasResult... results) {
        // Aliases go into a HashSet, so duplicates by equals collapse and argument order is lost.
        // Calling with no aliases gives an empty set. Passing a null array throws
        // NullPointerException.
        return new DeleteStatement(detach, new HashSet<>(Arrays.asList(results)));
    }

}

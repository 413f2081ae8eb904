/*
 * Declares a filterable statement and the shared bind-marker sentinel that clause code counts.
 */
package com.pb.spectrum.api.persistence.query;

public interface Filterable extends Statement {

    /**
     * Compared by identity; it prints as ?.
     */
    Object BIND_MARKER = new Object() {
        @Override
        public String toString() {
            return "?";
        }
    };

    <T extends Filterable> T where(Clause clause);

    <T extends Filterable> T addParameter(Object value);

    void clearParameters();

}

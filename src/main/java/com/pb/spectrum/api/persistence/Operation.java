/*
 * Base for operations that report how many bind markers they contain. A value operation assigns
 * one named field a value and counts one marker only when that value is the Filterable.BIND_MARKER
 * object.
 */
package com.pb.spectrum.api.persistence;

import com.pb.spectrum.api.persistence.query.Filterable;

public abstract class Operation {
    public abstract int getBindMarkerCount();

    private static abstract class FieldOperation extends Operation {
        private String name;

        FieldOperation(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class ValueOperation extends FieldOperation {
        private Object value;

        public ValueOperation(String name, Object value){
            super(name);
            this.value = value;
        }

        @Override
        public int getBindMarkerCount() {
            // The comparison is by identity, so only the BIND_MARKER instance itself counts as 1;
            // any other object, even an equal one, counts as 0.
            return value == Filterable.BIND_MARKER ? 1 : 0;
        }

        public Object getValue() {
            return value;
        }
    }
}

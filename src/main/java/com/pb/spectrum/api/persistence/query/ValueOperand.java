package com.pb.spectrum.api.persistence.query;

import java.util.Arrays;

/** A value (or, for IN clauses, an array of values) on the right side of a clause. */
public class ValueOperand extends Operand {
    private Object value;

    ValueOperand(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value);
    }
}

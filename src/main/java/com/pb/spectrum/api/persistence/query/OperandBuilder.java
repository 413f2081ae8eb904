/*
 * Static factories for clause operands: a field whose text is its name, or a value wrapped in
 * ValueOperand.
 */
package com.pb.spectrum.api.persistence.query;

/** Creates the operands of clauses: fields and values. */
public class OperandBuilder {

    public static Operand field(String name) {
        return new FieldOperand(name);
    }

    public static Operand value(Object value) {
        return new ValueOperand(value);
    }

    /**
     * Package-private, so outside code sees it only as the Operand that field returns.
     */
    static class FieldOperand extends Operand {
        private String name;

        FieldOperand(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}

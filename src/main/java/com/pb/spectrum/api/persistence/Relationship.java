/*
 * Runtime field annotation naming a relationship type; direction defaults to OUTGOING and
 * lifecycle to REFERENCED when left out.
 */
package com.pb.spectrum.api.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field persisted as a relationship to other nodes. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Relationship {
    enum Direction {
        INCOMING, OUTGOING
    }

    enum Lifecycle {
        EMBEDDED, REFERENCED
    }

    /**
     * type has no default, so every use of the annotation must give it.
     */
    String type();

    Direction direction() default Direction.OUTGOING;

    Lifecycle lifecycle() default Lifecycle.REFERENCED;
}

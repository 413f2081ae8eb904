/*
 * Runtime-visible type annotation that groups several Index annotations on one entity type.
 */
package com.pb.spectrum.api.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The indexes of an entity type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Indexes {
    /**
     * An array, so one entity type can carry any number of index entries.
     */
    Index[] value();
}

package com.pb.spectrum.api.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** An index over fields of an entity. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Index {
    /**
     * Has no default, so every use must name the fields it covers.
     */
    String[] fields();

    boolean unique() default false;
}

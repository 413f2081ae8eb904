package com.pb.spectrum.api.fileserver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as being a stream server implementation.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface StreamServer
{

	/**
	 * This is the stream server name which gets registered with the platform.
	 * @return name of the stream server.
	 */
	String name() default "";

	/**
	 * This is the stream server label which gets registered with the platform.
	 * This defaults to empty.
	 * If not empty this should be non-numeric, have at least one underscore, start with a lower case
	 * alpha character, and only contain lower case alphanumeric characters or underscore.
	 * @return label for the stream server.
	 */
	String label() default "";

    /**
     * This should be internal (and thus not picked up by the search engine) only in special circumstances
     * like the internal RDBMS server which is still registered to perform certain functions but isnt searchable
     * to end users.
     * @return {@code true} if this is an internal server, {@code false} otherwise.
     */
    boolean isInternal() default false;
}

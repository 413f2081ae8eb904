package com.pb.spectrum.api.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a metadata persister implementation on a class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EntityMetadataPersister
{

	/**
	 * The entity class.
	 *
	 */
	Class<?> entityClass();

	/**
	 * The entity name.
	 * <p>
	 * The default value will match all entities of a particular type. Currently wildcards are not 
	 * supported.
	 * 
	 */
	String entityName() default MetadataPersisterProvider.WILDCARD_NAME;

    /**
     * Transitions declared for this persister; the empty default declares none.
     */
    MetadataTransition[] transitions() default {};

}

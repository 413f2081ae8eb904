/*
 * Runtime-retained annotation that describes an activity factory: a required type string, plus
 * flags and declared input and output names that all have defaults.
 */
package com.g1.dcg.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityFactoryMetadata {

	/**
	 * @return Type of activity factory.
	 */
	String type();
	boolean dynamicInput() default false;
	boolean dynamicOutput() default false;
	boolean split() default true;
	boolean join() default true;
	boolean requireConfig() default true;
	String[] inputs() default {};
	String[] outputs() default {};
}

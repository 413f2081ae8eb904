/*
 * Marks a type, readable by reflection at runtime, with an optional skeletonReference string that
 * defaults to empty.
 */
package com.pb.spectrum.platform.server.common.integration.springintegration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface IntegrationProvider {
	String skeletonReference() default "";
}

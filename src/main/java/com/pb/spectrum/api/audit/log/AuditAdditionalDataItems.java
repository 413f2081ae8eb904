/*
 * Method annotation, kept at run time, that lists name-value pairs of extra audit data; the list
 * is empty by default.
 */
package com.pb.spectrum.api.audit.log;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AuditAdditionalDataItems {

	AuditAdditionalData[] value() default {};
}

/*
 * Runtime-retained method annotation describing how a call is audited: the required module,
 * whether to log before and/or after the call, the level, object, event, message and tags, and how
 * exceptions and the source are named and treated.
 */
package com.pb.spectrum.api.audit.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Audit {
	
	String module();
	
	boolean before() default false;
	
	boolean after() default true;
	
	AuditLogger.Level level() default AuditLogger.Level.INFO;
	
	String objectId() default "";
	
	String objectType() default "";
	
	String event() default "";
	
	String message() default "";
	
	String[] tags() default {};
	
	String exceptionName() default "exception";
	
	boolean exceptionConvertsToError() default false;
	
	boolean saveSource() default false;
	
	String sourceName() default "source";
}

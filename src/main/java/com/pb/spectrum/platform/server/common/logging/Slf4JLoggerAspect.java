/*
 * Intercepts SLF4J logger methods and redirects each call to the logger on top of
 * Slf4JLoggerStack, so a logger held by a class writes through whichever logger is current. Each
 * around advice hands off to a private helper. The helper's own execution is excluded from the
 * matching pointcut by !cflow, so the reflective call it makes on the stack logger is not advised
 * again and cannot recurse. When the stack is empty, or the target logger's name contains a skip
 * entry, the original call proceeds unchanged. getName is also wrapped to prefix the stack
 * logger's name.
 */
package com.pb.spectrum.platform.server.common.logging;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;

/**
 * Converts slf4j loggers to use the local Slf4J logger as indicated in the logging context stack.
 *
 */
@Aspect
public class Slf4JLoggerAspect
{
	@Around("isEnabled()")
	public Object aroundCall(ProceedingJoinPoint pjp) throws Throwable {
		return callLogger(pjp);
	}

	@Around("getName()")
	public Object aroundGetName(ProceedingJoinPoint pjp) throws Throwable {
		return callGetName(pjp);
	}

	@Around("log()")
	public void aroundLocationAwareLoggerLog(ProceedingJoinPoint pjp) throws Throwable {
		aroundLocationAwareLogger(pjp);		
	}

	/**
	 * All void level methods, including every overload, share one helper, which matches by the
	 * intercepted signature's exact parameter types.
	 */
	@Around("error() || warn() || info() || debug() || trace()")
	public void aroundLog(ProceedingJoinPoint pjp) throws Throwable {
		aroundLogger(pjp);
	}

	@Pointcut("execution(void org.slf4j.spi.LocationAwareLogger+.log(org.slf4j.Marker, " +        // Marker
									  "String, " +          // fqcn
									  "int, " +             // level
									  "String, " +          // msg
									  "Object[], " +        // args
									  "Throwable)) "+ // t
			  "&& !cflow(withinAroundLocationAwareLogger())")
	public void log() {}

	@Pointcut("execution(void org.slf4j.Logger+.error(..)) && !cflow(withinAroundLogger())")
	public void error() {}

	@Pointcut("execution(void org.slf4j.Logger+.warn(..)) && !cflow(withinAroundLogger())")
	public void warn() {}

	@Pointcut("execution(void org.slf4j.Logger+.info(..)) && !cflow(withinAroundLogger())")
	public void info() {}

	@Pointcut("execution(void org.slf4j.Logger+.debug(..)) && !cflow(withinAroundLogger())")
	public void debug() {}

	@Pointcut("execution(void org.slf4j.Logger+.trace(..)) && !cflow(withinAroundLogger())")
	public void trace() {}

	/**
	 * Any boolean-returning method on a Logger subtype, such as isDebugEnabled(), is routed
	 * through callLogger.
	 */
	@Pointcut("execution(boolean org.slf4j.Logger+.*(..)) && !cflow(withinCallLogger())")
	public void isEnabled() {}

	@Pointcut("execution(String org.slf4j.Logger.getName()) && !cflow(withinGetName())")
	public void getName() {}

	/**
	 * These pointcuts name the helper methods themselves; the cflow exclusions above use them so
	 * that calls made inside a helper pass through untouched.
	 */
	@Pointcut("execution(* com.pb.spectrum.platform.server.common.logging.Slf4JLoggerAspect.callGetName(org.aspectj.lang.ProceedingJoinPoint))")
	public void withinGetName() {}

	@Pointcut("execution(* com.pb.spectrum.platform.server.common.logging.Slf4JLoggerAspect.callLogger(org.aspectj.lang.ProceedingJoinPoint))")
	public void withinCallLogger() {}

	@Pointcut("execution(void com.pb.spectrum.platform.server.common.logging.Slf4JLoggerAspect.aroundLocationAwareLogger(org.aspectj.lang.ProceedingJoinPoint))")
	public void withinAroundLocationAwareLogger() {}

	@Pointcut("execution(void com.pb.spectrum.platform.server.common.logging.Slf4JLoggerAspect.aroundLogger(org.aspectj.lang.ProceedingJoinPoint))")
	public void withinAroundLogger() {}


	/**
	 * Proceeds first to get the real name; for a stack logger named svc and a target named
	 * com.x.Foo, the result is "<svc> com.x.Foo".
	 */
	private Object callGetName(ProceedingJoinPoint pjp) throws Throwable {
		String name = (String)pjp.proceed();

		Logger logger = Slf4JLoggerStack.peek();

		if (logger != null)
			return "<" + logger.getName() + "> " + name;
		else
			return name;
	}

	/**
	 * Invokes the public method of the same name and parameter types on the stack logger's class,
	 * returning its result, such as the boolean from an isEnabled check.
	 */
	private Object callLogger(ProceedingJoinPoint pjp) throws Throwable {
		try {
			Logger logger = Slf4JLoggerStack.peek();
			Logger targetLogger = (Logger)pjp.getTarget();

			if (logger == null || isOverrideService(targetLogger.getName())) {
				return pjp.proceed();
			} else {
				Class loggerClass = logger.getClass();
				MethodSignature methodSignature = (MethodSignature)pjp.getSignature();
				Method method = loggerClass.getMethod(methodSignature.getName(),
													  methodSignature.getParameterTypes());

				// Lets the invocation succeed when the stack logger's class is not public even
				// though the method is.
				if (!method.isAccessible())
					method.setAccessible(true);

				return method.invoke(logger, pjp.getArgs());
			}
		} catch (Throwable e) {
			// Writes the failing signature to standard output, then rethrows the throwable
			// unchanged; a failure inside the invoked logger arrives as InvocationTargetException.
			System.out.println("Error occurred in " + pjp.getSignature());
			throw e;
		}
	}

	private void aroundLocationAwareLogger(ProceedingJoinPoint pjp) throws Throwable {
		Logger logger = Slf4JLoggerStack.peek();
		Logger targetLogger = (Logger)pjp.getTarget();

		if (logger == null || isOverrideService(targetLogger.getName())) {
			pjp.proceed();
		} else {
			MethodSignature methodSignature = (MethodSignature)pjp.getSignature();
			// The stack logger's class must itself declare a public six-argument log method;
			// otherwise getMethod throws NoSuchMethodException.
			Method method = logger.getClass()
								  .getMethod("log", methodSignature.getParameterTypes());

			if (!method.isAccessible())
				method.setAccessible(true);

			method.invoke(logger, pjp.getArgs());
		}
	}

	private void aroundLogger(ProceedingJoinPoint pjp) throws Throwable {
		Logger logger = Slf4JLoggerStack.peek();
		Logger targetLogger = (Logger)pjp.getTarget();

		if (logger == null || isOverrideService(targetLogger.getName())) {
			pjp.proceed();
		} else {
			MethodSignature methodSignature = (MethodSignature)pjp.getSignature();
			Class loggerClass = logger.getClass();
			Method method = loggerClass.getMethod(methodSignature.getName(),
												  methodSignature.getParameterTypes());

			if (!method.isAccessible())
				method.setAccessible(true);

			method.invoke(logger, pjp.getArgs());
		}
	}

	private static final String NO_SERVICE_OVERRIDE = "no_service_override";
	private static final String NO_SERVICE_OVERRIDE_PROPERTY = "spectrum.log.skip.service.override";

	/**
	 * Split once on first use and then reused, so later changes to the property are ignored.
	 */
	private String[] noServiceOverride;

	private boolean isOverrideService(String name) {
		if (noServiceOverride == null) {
			// Without the property the list holds only no_service_override. With "svcA,svcB" each
			// entry is matched as a substring of the logger name. An empty entry, as from "a,,b"
			// or an empty property, matches every name and so turns off redirection.
			noServiceOverride = System.getProperty(NO_SERVICE_OVERRIDE_PROPERTY, NO_SERVICE_OVERRIDE).split(",");
		}

		for (String n : noServiceOverride) {
			if (name.contains(n)) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}
}

package com.pb.spectrum.platform.server.common.logging;

import java.util.ArrayDeque;
import java.util.Deque;

import org.slf4j.Logger;

/**
 * The loggers of the services running on the current thread, innermost on top. {@link Slf4JLoggerAspect} sends
 * slf4j logger calls to the logger on top.
 */
public class Slf4JLoggerStack
{
	/**
	 * One deque per thread, so services running on other threads never see or pop this thread's
	 * loggers.
	 */
	private static final ThreadLocal<Deque<Logger>> STACK = new ThreadLocal<Deque<Logger>>() {
		@Override
		protected Deque<Logger> initialValue() {
			return new ArrayDeque<Logger>();
		}
	};

	public static void push(Logger logger) {
		STACK.get().push(logger);
	}

	/** Removes the logger on top: the service that pushed it on entry pops it on return. */
	public static Logger pop() {
		// poll rather than pop: on an empty stack this returns null instead of throwing.
		return STACK.get().poll();
	}

	/** The logger on top, or null when none is pushed. */
	public static Logger peek() {
		return STACK.get().peek();
	}
}

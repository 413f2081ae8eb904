package com.pb.spectrum.platform.server.common.integration.springintegration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ChannelStrategy is an annotation to mark a method as one that should have a channel
 * created for communication across JVMs or systems.  The specifics of the parameters are described below.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ChannelStrategy {
	/**
	 * The default reply timeout for synchronous messaging in seconds
	 */
	final static int DEFAULT_REPLY_TIMEOUT = 60;

	/**
	 * The type of channel to generate for cross JVM messaging.
	 */
	ChannelType channelType() default ChannelType.QUEUE;

	/**
	 * The timeout in seconds to wait for a synch message return.
	 */
	long replyTimeout() default DEFAULT_REPLY_TIMEOUT;

	/**
	 * Set to true to have all messages sent and forgotten.  Set to
	 * false to have all messages sent in blocking mode.
	 */
	boolean asynch() default true;


}

/*
 * A Logback filter that checks ERROR, WARN and INFO messages against a substring list for each
 * level, using the private decide helper, and answers DENY on a match. Other outcomes are NEUTRAL,
 * as are DEBUG and TRACE events and every event once the filter is disabled.
 */
package com.pb.spectrum.platform.server.common.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.core.filter.Filter;
import ch.qos.logback.core.spi.FilterReply;

public class LogbackFilter extends Filter<LoggingEvent> {

	/* Setting the logFilter.disabled system property turns this filter off.
     */
	private static boolean isDisabled = false;
	static {
		// Read once when the class loads, so setting the property later has no effect; any value,
		// even an empty one, disables the filter.
		isDisabled = System.getProperty("logFilter.disabled") != null;
	}

	@Override
	public FilterReply decide(LoggingEvent event) {
		FilterReply result = FilterReply.NEUTRAL;
		if (isDisabled) {
			return result;
		}

		final Level level = event.getLevel();
		final String message = event.getFormattedMessage();

		assert (message != null);

		if (level.equals(Level.ERROR)) {
			result = decide(message, new String[] {});
		} else if (level.equals(Level.WARN)) {
			result = decide(message, new String[] {});
		} else if (level.equals(Level.INFO)) {
			result = decide(message, new String[] {});
		}
		return result;
	}

	// Denies the message if it contains any of the given strings
	private static FilterReply decide(String message, String... matches) {
		assert (message != null);
		FilterReply ret = FilterReply.NEUTRAL;

		// The loop stops at the first match because ret is no longer NEUTRAL; an empty list leaves
		// the reply NEUTRAL.
		for (int i = 0; i < matches.length && ret == FilterReply.NEUTRAL; i++) {
			if (message.contains(matches[i])) {
				ret = FilterReply.DENY;
			}
		}
		return ret;
	}
}

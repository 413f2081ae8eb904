/*
 * Predicate deciding whether an event is accepted.
 */
package com.pb.spectrum.platform.server.common.eventing;

public interface EventFilter {
	public boolean evaluate(Event event);
}
